package com.galrero.contractor.binding

import android.databinding.BindingAdapter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import com.galrero.contractor.views.StickyScrollView
import com.squareup.picasso.Picasso

/**
 * Binding adapter for setting the layout weight on a [View] within xml.
 */
@BindingAdapter("android:layout_weight")
fun setLayoutWeight(view: View, weight: Float) {
    // Replaces the existing params with TableLayout ones, forcing width to WRAP_CONTENT and
    // keeping the current height, so the view must already have layout params.
    view.layoutParams = TableLayout.LayoutParams(
        TableLayout.LayoutParams.WRAP_CONTENT,
        view.layoutParams.height,
        weight
    )
}

/**
 * Binding adapter for setting the image of an [ImageView] via Picasso.
 */
@BindingAdapter("productImageUrl")
fun setImageSrc(productImageView: ImageView, productImageUrl: String?) {
    // A null URL leaves whatever the view already shows.
    if (productImageUrl == null) return
    // fit() waits until the view is measured, then scales the image to sit inside its bounds.
    Picasso.with(productImageView.context).load(productImageUrl)
        .fit().centerInside()
        .into(productImageView)
}

/**
 * Binding adapter for setting the [StickyScrollView.ScrollViewListener] within xml.
 */
@BindingAdapter("onStickyScroll")
fun setStickyScrollListener(stickyScrollView: StickyScrollView,
                            listener: StickyScrollView.ScrollViewListener) {
    stickyScrollView.setScrollViewListener(listener)
}

/**
 * A null error clears the indicator.
 */
@BindingAdapter("error")
fun setError(textView: EditText, error: String?) {
    textView.error = error
}

@BindingAdapter("onEditorActionListener")
fun setOnEditorActionListener(textView: TextView, listener: TextView.OnEditorActionListener) {
    textView.setOnEditorActionListener(listener)
}
