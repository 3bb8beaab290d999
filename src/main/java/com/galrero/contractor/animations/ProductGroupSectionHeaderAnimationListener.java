/*
 * Scrolls a ScrollView when an animation ends, so that a chosen child view lands headerOffset
 * pixels from the top. The start and repeat callbacks are empty.
 */
package com.galrero.contractor.animations;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ScrollView;

public class ProductGroupSectionHeaderAnimationListener implements Animation.AnimationListener {

    private final ScrollView scrollView;
    private final View focusedView;
    private final int headerOffset;

    public ProductGroupSectionHeaderAnimationListener(ScrollView scrollView, View focusedView,
                                                      int headerOffset) {
        this.scrollView = scrollView;
        this.focusedView = focusedView;
        this.headerOffset = headerOffset;
    }

    public void onAnimationStart(Animation animation) { }

    public void onAnimationEnd(Animation animation) {
        Point point = new Point();
        scrollView.getChildVisibleRect(focusedView, new Rect(), point);
        // The point is filled by getChildVisibleRect, and the scroll amount is its y minus
        // headerOffset. For example, y 500 with an offset of 120 scrolls down by 380 pixels.
        scrollView.smoothScrollBy(0, point.y - headerOffset);
    }

    public void onAnimationRepeat(Animation animation) { }
}
