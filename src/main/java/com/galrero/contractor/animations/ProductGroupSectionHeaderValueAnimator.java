/*
 * Animates a content panel's height between zero and the height the panel had when this object was
 * built. When each run ends, it scrolls so the header text view sits headerOffset below the top.
 * One ValueAnimator is reused for both directions. expand and collapse set the expanding flag and
 * the value range before starting, and the start and end listeners read that flag to decide
 * whether to show the panel first or hide it last.
 */
package com.galrero.contractor.animations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ProductGroupSectionHeaderValueAnimator {
    private final int contentMeasuredHeight;
    private final ValueAnimator valueAnimator;
    private boolean expanding;

    public ProductGroupSectionHeaderValueAnimator(ScrollView scrollView, TextView textView,
                                                         LinearLayout content, int headerOffset) {
        // The height is read only once, here, so the content must already have been measured. A
        // later change in content size is not picked up.
        contentMeasuredHeight = content.getMeasuredHeight();
        valueAnimator = ValueAnimator.ofInt(0, contentMeasuredHeight);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animator -> {
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            // Each frame writes the animated integer as the exact layout height. For a 400px
            // panel, a frame near the midpoint of expand sets about 200.
            layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
            content.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
                if (expanding)
                    content.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationEnd(Animator animator) {
                Point point = new Point();
                scrollView.getChildVisibleRect(textView, new Rect(), point);
                scrollView.smoothScrollBy(0, point.y - headerOffset);
                // The panel is hidden only after the scroll, and only when collapsing, so an
                // expanded panel stays visible at its full measured height.
                if (!expanding)
                    content.setVisibility(View.GONE);
            }

            @Override public void onAnimationCancel(Animator animator) { }
            @Override public void onAnimationRepeat(Animator animator) { }
        });
    }

    public void expand() {
        expanding = true;
        valueAnimator.setIntValues(0, contentMeasuredHeight);
        valueAnimator.start();
    }

    public void collapse() {
        expanding = false;
        valueAnimator.setIntValues(contentMeasuredHeight, 0);
        valueAnimator.start();
    }
}
