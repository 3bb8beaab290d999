/*
 * Turns a Gson-parsed array of menu levels into a tree of navigation items and emits the top-level
 * items one by one as an Observable. The getter builds the whole list first, recursing through
 * each level's nested levels to attach children and set each node's type.
 */
package com.galrero.contractor.webservices.objects

import com.google.gson.annotations.SerializedName
import com.galrero.contractor.ui.navigation.NavigationItem
import com.galrero.contractor.ui.navigation.NavigationItemType
import com.galrero.contractor.webservices.models.MenuLevel
import com.stablekernel.standardlib.Log
import io.reactivex.Observable
import java.io.Serializable

class MenuResponse : Serializable {
    @SerializedName("MenuLevel")
    internal var menuLevels: Array<MenuLevel>? = null

    /**
     * Each read rebuilds the tree; a null array gives an Observable that completes without
     * emitting.
     */
    val responseAsNavigationItem: Observable<NavigationItem>
        get() {
            val navigationItems = ArrayList<NavigationItem>()
            if (menuLevels != null) {
                for (menuLevel in menuLevels!!) {
                    Log.d("MenuResponse", menuLevel.displayName)
                    navigationItems.add(navigationItemFromMenuLevel(menuLevel))
                }
            }
            return Observable.fromIterable(navigationItems)
        }

    private fun navigationItemFromMenuLevel(menuLevel: MenuLevel): NavigationItem {
        val navigationItem = NavigationItem(menuLevel.displayName, menuLevel.url, menuLevel.isSSO)

        // Only levels where hasUrl() is false and the target is not "cardboard" get a type set
        // here; the rest keep the type NavigationItem starts with.
        if (!menuLevel.hasUrl() && menuLevel.target != "cardboard") {
            val menuLevels = menuLevel.nextMenuLevels

            // With nested levels the item becomes CHILD and holds them recursively; with none it
            // becomes DISABLED.
            if (menuLevels.size > 0) {
                navigationItem.type = NavigationItemType.CHILD

                for (subMenuLevel in menuLevels) {
                    navigationItem.addChild(navigationItemFromMenuLevel(subMenuLevel))
                }
            } else {
                navigationItem.type = NavigationItemType.DISABLED
            }
        }

        return navigationItem
    }
}
