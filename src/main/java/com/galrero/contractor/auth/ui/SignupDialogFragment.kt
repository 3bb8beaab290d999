/*
 * Shows the sign-up form as a dialog by inflating dialog_signup through data binding and giving it
 * a new SignupViewModel built from the fragment's context each time the view is created.
 */
package com.galrero.contractor.auth.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrero.contractor.R
import com.galrero.contractor.databinding.DialogSignupBinding

class SignupDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot false, the view is left for the dialog to attach.
        val binding = DataBindingUtil.inflate<DialogSignupBinding>(inflater, R.layout.dialog_signup, container, false)
        binding.vm = SignupViewModel(context)
        return binding.root
    }
}
