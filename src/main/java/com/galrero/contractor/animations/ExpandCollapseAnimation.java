package com.galrero.contractor.animations;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.stablekernel.standardlib.ErrorHandler;

/**
 * Custom animation for expanding or collapsing a view.<br/>
 * <strong>USAGE:</strong><br/>
 * <code>
 *     View mView;
 *     ExpandCollapseAnimation mAnimation = new ExpandCollapseAnimation(mView, ANIMATION_TYPE);
 *     mView.startAnimation(mAnimation);
 * </code>
 */
public class ExpandCollapseAnimation extends Animation {
    private final View view;
    private int measuredHeight;

    public AnimationType animationType;

    /**
     * Constructor for {@link ExpandCollapseAnimation}. The duration of the animation is
     * preset to 200ms.
     * @param view The view to animate.
     * @param animationType The type of animation.
     */
    public ExpandCollapseAnimation(View view, AnimationType animationType) {
        // The view is not measured here, so measuredHeight stays 0 until updateMeasurement() is
        // called. Call it before starting the animation.
        this.view = view;
        this.animationType = animationType;
        // 200 milliseconds. A caller can override it with setDuration() before starting.
        this.setDuration(200);
    }

    /**
     * Runs once per frame. interpolatedTime goes from 0 to 1, and 1 is the final frame.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        switch(animationType) {
            case EXPANDED:
                view.getLayoutParams().height = 1;
                view.setVisibility(View.VISIBLE);
                // The last frame switches to WRAP_CONTENT so the view can follow later content
                // changes. Other frames scale the stored height: 300 px at 0.5 gives 150.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (measuredHeight * interpolatedTime);
                view.requestLayout();
                break;
            case COLLAPSED:
                // On the final frame the view is hidden and its height is left at the last frame's
                // value.
                if (interpolatedTime == 1){
                    view.setVisibility(View.GONE);
                } else{
                    // Remaining height is the full height minus the elapsed part: 300 px at 0.25
                    // gives 300 - 75 = 225.
                    view.getLayoutParams().height = measuredHeight - (int)(measuredHeight * interpolatedTime);
                    view.requestLayout();
                }
                break;
            // Reached only if AnimationType gains a constant that this switch does not handle.
            default:
                ErrorHandler.handleError(view.getContext(),
                        "Unrecognized animation type " + animationType.name(),
                        new RuntimeException());
                break;
        }
    }

    /**
     * Lets one instance be reused for both directions without building a new animation.
     */
    public void setAnimationType(ExpandCollapseAnimation.AnimationType animationType) {
        this.animationType = animationType;
    }

    /**
     * Measures {@link #view} and stores its measured height for use by the animation.
     */
    public void updateMeasurement() {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        measuredHeight = view.getMeasuredHeight();
    }

    /**
     * Tells the framework that this animation changes the view's bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

    /**
     * Indicates the type of animation to execute.<br/>
     * Valid values include:
     * <ol>
     *     <li>{@link #EXPANDED}</li>
     *     <li>{@link #COLLAPSED}</li>
     * </ol>
     */
    public enum AnimationType {
        EXPANDED,
        COLLAPSED
    }
}
