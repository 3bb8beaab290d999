/*
 * Carries a card's label, optional image address and click action.
 */
package com.galrero.contractor.ui.productbrowser

data class ProductCardViewModel(val name: String, val imageSource: String?, val productCardCallback: () -> Unit)
