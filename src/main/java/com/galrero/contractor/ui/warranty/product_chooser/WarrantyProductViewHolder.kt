/*
 * Binds one warranty product row by wrapping the product and the contractor flag in a new view
 * model and assigning it to the generated binding.
 */
package com.galrero.contractor.ui.warranty.product_chooser

import android.support.v7.widget.RecyclerView

import com.galrero.contractor.databinding.ItemWarrantyProductBinding
import com.galrero.contractor.webservices.models.WarrantyInstance

class WarrantyProductViewHolder(val binding: ItemWarrantyProductBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: WarrantyInstance, isContractor : Boolean) {
        binding.vm = WarrantyProductViewModel(product, isContractor)
    }
}
