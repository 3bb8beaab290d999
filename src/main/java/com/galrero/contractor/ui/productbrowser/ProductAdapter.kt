/*
 * Feeds a list of product card view models to a RecyclerView, inflating one data-bound card per
 * item and letting each holder bind its model.
 */
package com.galrero.contractor.ui.productbrowser

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galrero.contractor.databinding.ProductCardViewBinding

class ProductAdapter : RecyclerView.Adapter<ProductCardViewHolder>() {
    var data = emptyList<ProductCardViewModel>()
        set(value) {
            field = value

            // Replacing the list redraws every card, since no per-item change is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        val binding = ProductCardViewBinding.inflate(LayoutInflater.from(parent.context))
        return ProductCardViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) = holder.bind(data[position])
}
