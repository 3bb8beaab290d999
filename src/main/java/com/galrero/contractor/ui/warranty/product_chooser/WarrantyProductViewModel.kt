/*
 * Adapts a warranty product for data binding. Display strings are copied from the product once, at
 * construction, while points visibility and the model and serial numbers are read from the product
 * on each access.
 */
package com.galrero.contractor.ui.warranty.product_chooser

import android.databinding.BaseObservable
import android.view.View

import com.galrero.contractor.webservices.models.WarrantyInstance

class WarrantyProductViewModel(private val warrantyProduct: WarrantyInstance, private val isContractor: Boolean) : BaseObservable() {

    val proClubPoints: String
    val imageUrl: String?
    val categoryName: String?
    val groupName: String?

    init {
        proClubPoints = "Pro Club Points Earned: " + warrantyProduct.proClubPoints
        imageUrl = warrantyProduct.imageUrl
        categoryName = warrantyProduct.categoryName
        groupName = warrantyProduct.groupName
    }

    /**
     * The points line shows only when the product has points and the viewer is a contractor; if
     * either is missing, it is hidden.
     */
    val proClubPointsVisibility: Int
        get() = if (warrantyProduct.proClubPoints == null || !isContractor) {
            View.GONE
        } else {
            View.VISIBLE
        }

    fun getModelNumber() = warrantyProduct.modelNumber

    fun getSerialNumber() = warrantyProduct.serialNumber
}
