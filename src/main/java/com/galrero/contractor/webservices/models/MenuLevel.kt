package com.galrero.contractor.webservices.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MenuLevel(@field:SerializedName("DisplayName")
                    val displayName: String,

                    @field:SerializedName("URL")
                    val url: String?,

                    @field:SerializedName("Target")
                    val target: String,

                    @field:SerializedName("WapiMenuID")
                    private val wapiMenuId: String,

                    @field:SerializedName("menuNextLevel")
                    val nextMenuLevels: Array<MenuLevel> = emptyArray()) : Serializable {

    /**
     * Simple method to check whether the menu level targets SSO.
     *
     * @return true if the target is SSO or false if not.
     */
    val isSSO: Boolean
        get() = target == "SSO"

    /**
     * This will check if the button should be shown or not if there is a url associated with it.
     *
     * @return true if there is a url to click on or false otherwise.
     */
    fun hasUrl(): Boolean = url?.isNotEmpty() == true
}
