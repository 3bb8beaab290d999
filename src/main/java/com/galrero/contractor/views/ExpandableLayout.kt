/*
 * Makes a vertical LinearLayout with a clickable header and a content container that is shown or
 * hidden through an ExpandCollapseAnimation. The constructor inflates the header and content,
 * reads the title and initial_state attributes, and init builds the one animation object and sets
 * the starting visibility. A header click calls toggle, which chooses expand or collapse from
 * currentState and starts the shared animation. onAnimationStart then records the new state, and
 * the state setter swaps the header's chevron.
 */
package com.galrero.contractor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import com.galrero.contractor.R
import com.galrero.contractor.animations.ExpandCollapseAnimation
import com.stablekernel.standardlib.ErrorHandler

/**
 * An [android.widget.LinearLayout] that can be expanded and collapsed
 */
class ExpandableLayout(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), Animation.AnimationListener {

    /**
     * Created once in init and bound to the content container; stays null when initial_state is
     * neither 0 nor 1.
     */
    private var expandCollapseAnimation: ExpandCollapseAnimation? = null
    var title: CharSequence? = null
        set(value) {
            field = value
            // Writes through to the header TextView, so it needs the layout already inflated; the
            // init block assigns it only after inflate.
            findViewById<TextView>(R.id.expandableTextViewHeader).text = field
        }
    /**
     * Every assignment refreshes the header's trailing drawable: an up chevron when expanded, a
     * down chevron otherwise.
     */
    private var currentState = ExpandCollapseAnimation.AnimationType.COLLAPSED
        set(value) {
            field = value
            if (isExpanded) {
                findViewById<TextView>(R.id.expandableTextViewHeader).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_chevron_up,0)
            } else {
                findViewById<TextView>(R.id.expandableTextViewHeader).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_chevron_down,0)
            }
        }

    private val isExpanded: Boolean
        get() = currentState == ExpandCollapseAnimation.AnimationType.EXPANDED

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        val attributeSetValue: android.content.res.TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandableLayout, 0, 0)

        // Inflating with attachToRoot true places the header and content views inside this layout,
        // after which addView can find expandableContent.
        LayoutInflater.from(context).inflate(R.layout.view_expandable_layout, this, true)
        findViewById<TextView>(R.id.expandableTextViewHeader).setOnClickListener({ r -> toggle() })

        try {
            title = attributeSetValue.getText(R.styleable.ExpandableLayout_title)
            // Defaults to 0, so a layout without the attribute starts collapsed.
            val initState = attributeSetValue.getInteger(R.styleable.ExpandableLayout_initial_state, 0)
            when (initState) {
                0   -> init(ExpandCollapseAnimation.AnimationType.COLLAPSED)
                1   -> init(ExpandCollapseAnimation.AnimationType.EXPANDED)
                else -> ErrorHandler.handleError(context, RuntimeException("Unrecognized initial state " + initState))
            }
        } catch (e: Throwable) {
            // TODO surface error to user
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading it or calling
            // init throws.
            attributeSetValue.recycle()
        }
    }

    private fun init(initState: ExpandCollapseAnimation.AnimationType) {
        expandCollapseAnimation = ExpandCollapseAnimation(findViewById<LinearLayout>(R.id.expandableContent), initState)
        expandCollapseAnimation?.setAnimationListener(this)
        // Assigning through the setter also applies the matching chevron.
        currentState = initState
        // Visibility is set directly, with no animation, so the first draw already matches the
        // initial state.
        when {
            isExpanded -> findViewById<LinearLayout>(R.id.expandableContent).visibility = View.VISIBLE
            initState == ExpandCollapseAnimation.AnimationType.COLLAPSED -> findViewById<LinearLayout>(R.id.expandableContent).visibility = View.GONE
        }
    }

    /**
     * While view_expandable_layout is being inflated the content container does not exist yet, so
     * the template's own views are added to this layout. Once it exists, later children, such as
     * views declared inside this layout in XML, go into the content container instead.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if(findViewById<LinearLayout>(R.id.expandableContent) == null) {
            super.addView(child, params)
        } else{
            findViewById<LinearLayout>(R.id.expandableContent).addView(child, params)
        }
    }

    /**
     * Always routes into the content container, so it relies on inflation having already run.
     */
    override fun addView(child: View?) {
        findViewById<LinearLayout>(R.id.expandableContent).addView(child)
    }

    /**
     * Reuses the single animation instance: it is retargeted and then started on this whole
     * layout.
     */
    private fun expand() {
        expandCollapseAnimation!!.setAnimationType(ExpandCollapseAnimation.AnimationType.EXPANDED)
        startAnimation(expandCollapseAnimation)
    }

    private fun collapse() {
        expandCollapseAnimation!!.setAnimationType(ExpandCollapseAnimation.AnimationType.COLLAPSED)
        startAnimation(expandCollapseAnimation)
    }

    /**
     * currentState changes as soon as an animation starts, so a second tap during an animation
     * reverses its direction.
     */
    private fun toggle() {
        when (currentState) {
            ExpandCollapseAnimation.AnimationType.EXPANDED -> collapse()
            ExpandCollapseAnimation.AnimationType.COLLAPSED -> expand()
        }
    }

    /**
     * State is recorded when the animation starts rather than when it ends, so the chevron flips
     * immediately. The cast assumes this listener is attached only to an ExpandCollapseAnimation.
     */
    override fun onAnimationStart(animation: Animation?) {
        val animationType = (animation as ExpandCollapseAnimation).animationType ?: throw IllegalStateException()
        when (animationType) {
            ExpandCollapseAnimation.AnimationType.EXPANDED -> currentState = ExpandCollapseAnimation.AnimationType.EXPANDED
            ExpandCollapseAnimation.AnimationType.COLLAPSED -> currentState = ExpandCollapseAnimation.AnimationType.COLLAPSED
            else -> throw IllegalStateException()
        }
    }

    /**
     * Nothing is needed here because the state was already recorded at the start.
     */
    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation?) {}

}
