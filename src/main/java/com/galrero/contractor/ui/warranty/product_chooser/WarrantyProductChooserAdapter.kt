/*
 * Binds each WarrantyInstance in a list to an item_warranty_product row through data binding.
 * Every row's view holder gets the same isContractor flag.
 */
package com.galrero.contractor.ui.warranty.product_chooser

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galrero.contractor.R
import com.galrero.contractor.databinding.ItemWarrantyProductBinding
import com.galrero.contractor.webservices.models.WarrantyInstance

class WarrantyProductChooserAdapter(
        val products: List<WarrantyInstance>,
        private val isContractor: Boolean): RecyclerView.Adapter<WarrantyProductViewHolder>() {

    /**
     * The list is read by size and index on each layout pass, so whoever changes it must call a
     * notify method afterwards.
     */
    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: WarrantyProductViewHolder, position: Int) =
            holder.bind(products[position], isContractor)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarrantyProductViewHolder =
            DataBindingUtil.inflate<ItemWarrantyProductBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_warranty_product,
                    parent,
                    false
            ).run(::WarrantyProductViewHolder)
}
