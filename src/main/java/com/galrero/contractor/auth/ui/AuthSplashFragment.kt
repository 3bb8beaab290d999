/*
 * Shows the sign-in splash screen, with the view model built from the host activity and bound to
 * the layout through data binding. Once the view exists, the progress bar is tinted white. If the
 * fragment was created with animations on, it then plays an entry sequence: the banner fades in,
 * then the button row, while the divider, bottom gradient and equipment image slide up from below.
 * The sequence is skipped when state is being restored or when it has already played in this
 * instance. On detach, the view model's subscriptions are disposed.
 */
package com.galrero.contractor.auth.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.databinding.FragmentAuthSplashBinding
import com.galrero.contractor.views.ProgressBar

class AuthSplashFragment : TrackableFragment() {
    /**
     * Set once the sequence starts, so a view recreated in the same fragment instance does not
     * replay it.
     */
    private var animationsHavePlayed = false

    override fun getTrackingTag() = TAG

    private lateinit var viewModel: AuthSplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)
        // Requires an attached activity, since `activity!!` throws otherwise.
        viewModel = AuthSplashViewModel(activity!!, activity!!.supportFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAuthSplashBinding.inflate(inflater)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `this.view` is the view returned by `onCreateView`, the same one passed in as `view`.
        val progressBarView = this.view!!.findViewById<ProgressBar>(R.id.progress_bar)
        val progressColor = ContextCompat.getColor(activity!!, R.color.white)
        progressBarView.indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)

        // A non-null bundle appears after any earlier `onSaveInstanceState`, because that method
        // always writes a key; the bundle's presence alone skips the animation.
        if (!animationsHavePlayed && savedInstanceState == null) {
            arguments?.let {
                if (it.getBoolean(ARG_PERFORM_ANIMATIONS)) {
                    // Both views start fully transparent so they stay hidden until their fade
                    // animators run.
                    this.view!!.findViewById<ImageView>(R.id.banner_image_view).alpha = 0f
                    this.view!!.findViewById<LinearLayout>(R.id.button_layout).alpha = 0f

                    val bannerFadeInAnimator = AnimatorInflater
                        .loadAnimator(activity, R.animator.banner_fade_in)
                    bannerFadeInAnimator.setTarget(this.view!!.findViewById<ImageView>(R.id.banner_image_view))

                    val buttonFadeInAnimator = AnimatorInflater
                        .loadAnimator(activity, R.animator.button_fade_in)
                    buttonFadeInAnimator.setTarget(this.view!!.findViewById<LinearLayout>(R.id.button_layout))

                    // Moves from 1500 pixels below the final spot back to it over 1000 ms,
                    // starting after a 1700 ms delay.
                    val transitionUp = TranslateAnimation(0f, 0f, TRANSLATION_Y_VALUE.toFloat(), 0f)
                    transitionUp.startOffset = TRANSLATION_START_OFFSET.toLong()
                    transitionUp.duration = TRANSLATION_DURATION.toLong()
                    // One animation object is shared by all three views, and it is assigned rather
                    // than started, so it begins when they draw.
                    this.view!!.findViewById<LinearLayout>(R.id.divider_layout).animation = transitionUp
                    this.view!!.findViewById<LinearLayout>(R.id.bottom_gradient_layout).animation = transitionUp
                    this.view!!.findViewById<ImageView>(R.id.equipment_image_view).animation = transitionUp

                    val animatorSet = AnimatorSet()
                    // The button fade starts only after the banner fade has finished.
                    animatorSet.play(bannerFadeInAnimator).before(buttonFadeInAnimator)
                    animatorSet.start()
                    animationsHavePlayed = true
                }
            }
        }
    }

    /**
     * Stops the splash view model's pending work once the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        for (disposable in viewModel.activeObservables) {
            disposable.dispose()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the presence of this saved state is used; the boolean value itself is never read
        // back.
        outState.putBoolean(SAVED_PERFORMED, true)
    }

    companion object {
        val TAG = "AuthSplashFragment"
        private val ARG_PERFORM_ANIMATIONS = "ARG_PERFORM_ANIMATIONS"
        private val SAVED_PERFORMED = "SAVED_PERFORMED"
        private val TRANSLATION_Y_VALUE = 1500
        private val TRANSLATION_DURATION = 1000
        private val TRANSLATION_START_OFFSET = 1700

        /**
         * Passing false makes `onViewCreated` skip the entry animation entirely.
         */
        fun newInstance(performAnimations: Boolean): AuthSplashFragment {
            val fragment = AuthSplashFragment()
            val args = Bundle()
            args.putBoolean(ARG_PERFORM_ANIMATIONS, performAnimations)
            fragment.arguments = args
            return fragment
        }
    }
}
