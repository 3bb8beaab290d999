/*
 * Shows an image button above a label; the button grows while pressed and scales back on release,
 * and it fires its click only when the release lands inside the button's first laid-out bounds.
 * Only the one-argument constructor is usable: it injects the analytics instance, inflates the
 * view and routes the button's touches to onTouch. onLayout captures the button's rectangle, which
 * buttonContainsEvent uses to hit-test touch points. setIconImage sizes the button and loads the
 * image with Picasso, scaling it to display height on phones. setOnClickAction wires the click to
 * an analytics event followed by the caller's action.
 */
package com.galrero.contractor.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.squareup.picasso.Picasso
import javax.inject.Inject
import rx.functions.Action0

class IconButton : LinearLayout, View.OnTouchListener {

    companion object {
        /**
         * Image dimension in pixels on a phone that is [BASE_PHONE_HEIGHT] pixels high.
         */
        private val BASE_IMAGE_DIMEN = 256

        /**
         * This number is used as a ratio with [BASE_IMAGE_DIMEN] to scale the image when real
         * dimensions of device are known.
         */
        private val BASE_PHONE_HEIGHT = 1920.0

        /**
         * Fixed image size in pixels used when R.bool.is_phone is false, where display scaling is
         * skipped.
         */
        private val IMAGE_WIDTH = 160

        private val IMAGE_HEIGHT = 112

        /**
         * Shared by enlarge and shrink.
         */
        private val ANIMATION_DURATION_MILLISECONDS: Long = 300
    }

    /**
     * Records the direction of the last scale animation started; nothing resets it to
     * NOT_ANIMATING after an animation finishes, so that value exists only before the first touch.
     */
    enum class AnimationStatus {
        SHRINKING,
        ENLARGING,
        NOT_ANIMATING
    }

    /**
     * Injected in the one-argument constructor and read by the click listener that
     * setOnClickAction installs.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Captured once on the first layout and not updated afterwards.
     */
    private var buttonBounds: Rect? = null
    private var animationStatus = AnimationStatus.NOT_ANIMATING

    constructor(context: Context) : super(context) {
        ContractorApplication.getComponent().inject(this)
        LayoutInflater.from(context).inflate(R.layout.home_icon_view, this, true)
        findViewById<ImageButton>(R.id.homeIconButton).setOnTouchListener(this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }

    /**
     * Inflation from XML calls this constructor, so the view can only be created in code.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        throw RuntimeException("Do not use this constructor")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        throw RuntimeException("Do not use this constructor")
    }

    private fun isEnlarging(): Boolean {
        return animationStatus == AnimationStatus.ENLARGING
    }

    private fun isShrinking(): Boolean {
        return animationStatus == AnimationStatus.SHRINKING
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The null check limits capture to the first layout pass.
        if (buttonBounds == null) {
            buttonBounds = Rect(findViewById<ImageButton>(R.id.homeIconButton).left,
                    findViewById<ImageButton>(R.id.homeIconButton).top,
                    findViewById<ImageButton>(R.id.homeIconButton).right,
                    findViewById<ImageButton>(R.id.homeIconButton).bottom)
        }
    }

    fun setIconImage(imageUrl: String) {
        var imageWidth = IMAGE_WIDTH
        var imageHeight = IMAGE_HEIGHT
        if (resources.getBoolean(R.bool.is_phone)) {
            // Width and height both use the same value, so the phone image box is square.
            imageWidth = displayDimen()
            imageHeight = displayDimen()
        }

        // Layout params are set to the same box that Picasso resizes to, and centerInside keeps
        // the image's aspect ratio within that box.
        findViewById<ImageButton>(R.id.homeIconButton).layoutParams.width = imageWidth
        findViewById<ImageButton>(R.id.homeIconButton).layoutParams.height = imageHeight
        Picasso.with(context).load(imageUrl).resize(imageWidth, imageHeight).centerInside().into(findViewById<ImageButton>(R.id.homeIconButton))
    }

    fun setText(iconName: String) {
        findViewById<TextView>(R.id.homeIconText).text = iconName
    }

    fun setOnClickAction(action: Action0?) {
        findViewById<ImageButton>(R.id.homeIconButton).setOnClickListener {
            // With a null action, clicks log nothing and do nothing.
            if (action != null) {
                // The event name is formatted from the label text at click time, so a later
                // setText changes the logged name.
                firebaseAnalytics.logEvent(context.getString(R.string.var_home_event, findViewById<TextView>(R.id.homeIconText).text.toString()), null)
                action.call()
            }
        }
    }

    /**
     * Scales [BASE_IMAGE_DIMEN] by the ratio of the display height to [BASE_PHONE_HEIGHT].
     *
     * @return the image dimension in pixels for this device
     */
    private fun displayDimen(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)

        // For example, a 1280-pixel-high display gives 1280 / 1920 * 256 = 170.67, truncated to
        // 170 pixels; 2560 pixels gives 341.
        return ((displayMetrics.heightPixels / BASE_PHONE_HEIGHT) * BASE_IMAGE_DIMEN).toInt()
    }

    private fun buttonContainsEvent(motionEvent: MotionEvent): Boolean {
        // Event coordinates are relative to the button because the listener is attached to it, so
        // adding left and top converts them to parent coordinates to match buttonBounds. Before
        // the first layout it returns false.
        return buttonBounds?.contains(findViewById<ImageButton>(R.id.homeIconButton).left + motionEvent.x.toInt(), findViewById<ImageButton>(R.id.homeIconButton).top + motionEvent.y.toInt()) ?: false
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> enlarge()
            MotionEvent.ACTION_UP -> {
                if (buttonContainsEvent(event)) {
                    // performClick runs the listener from setOnClickAction. Because onTouch
                    // consumes every event, this call is the only way that listener fires.
                    findViewById<ImageButton>(R.id.homeIconButton).performClick()
                }

                // Skips restarting the shrink when one is already running.
                if (isShrinking()) {
                    // do nothing
                } else {
                    shrink()
                }
            }
            else -> {
                // Any other action, such as a move, grows the button while the point is inside the
                // original bounds and shrinks it outside. An animation is restarted only when the
                // direction changes.
                if (buttonContainsEvent(event)) {
                    if (isEnlarging()) {
                        // do nothing
                    } else {
                        enlarge()
                    }
                } else {
                    if (isShrinking()) {
                        // do nothing
                    } else {
                        shrink()
                    }
                }
            }
        }
        // Consuming every event keeps the whole gesture, through the release, on this listener.
        return true
    }

    private fun enlarge() {
        animationStatus = AnimationStatus.ENLARGING
        // The scale increase is relative, so each enlarge adds 0.1 to the current scale; for
        // example, 1.0 goes to 1.1.
        findViewById<ImageButton>(R.id.homeIconButton).animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(ANIMATION_DURATION_MILLISECONDS).start()
    }

    private fun shrink() {
        animationStatus = AnimationStatus.SHRINKING
        // The target is absolute, so one shrink undoes any number of stacked enlargements.
        findViewById<ImageButton>(R.id.homeIconButton).animate().scaleX(1.0f).scaleY(1.0f).setDuration(ANIMATION_DURATION_MILLISECONDS).start()
    }
}
