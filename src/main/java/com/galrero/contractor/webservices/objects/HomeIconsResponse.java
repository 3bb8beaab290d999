/*
 * Gson-mapped wrapper whose "MenuLevel" array is read as the list of HomeIcon entries for the home
 * screen.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;
import com.galrero.contractor.webservices.models.HomeIcon;

import java.io.Serializable;
import java.util.List;

public class HomeIconsResponse implements Serializable {

    @SerializedName("MenuLevel")
    private List<HomeIcon> homeIcons;

    public List<HomeIcon> getHomeIcons() {
        return homeIcons;
    }
}
