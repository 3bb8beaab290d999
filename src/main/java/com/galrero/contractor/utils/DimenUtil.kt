/*
 * Converts dimension resources to pixels and exposes screen size from the Context's display
 * metrics.
 */
package com.galrero.contractor.utils

import android.content.Context
import android.util.DisplayMetrics

class DimenUtil(private val context: Context) {

    private val displayMetrics : DisplayMetrics by lazy {
        context.resources.displayMetrics
    }

    fun pixelsFromDimension(dimension: Int): Int {
        return context.resources.getDimensionPixelSize(dimension)
    }

    /**
     * Read once on first access, so a later rotation or resize is not reflected.
     */
    val screenWidth : Int by lazy {
        displayMetrics.widthPixels
    }

    val screenHeight : Int by lazy {
        displayMetrics.heightPixels
    }
}
