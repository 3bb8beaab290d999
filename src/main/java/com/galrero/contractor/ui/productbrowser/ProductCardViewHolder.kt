/*
 * Holds one inflated product card and rebinds it to whichever card view model the adapter gives
 * its position.
 */
package com.galrero.contractor.ui.productbrowser

import android.support.v7.widget.RecyclerView

import com.galrero.contractor.databinding.ProductCardViewBinding

class ProductCardViewHolder(private val binding: ProductCardViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: ProductCardViewModel) {
        binding.vm = vm
    }
}
