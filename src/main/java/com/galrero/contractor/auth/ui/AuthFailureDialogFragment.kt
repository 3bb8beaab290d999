/*
 * Shows a one-button alert whose title and message are string resource ids. newInstance stores
 * these ids in the fragment arguments, and onCreateDialog reads them back each time the dialog is
 * built, so they survive recreation. The OK button only dismisses the dialog.
 */
package com.galrero.contractor.auth.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment

import com.galrero.contractor.R

class AuthFailureDialogFragment : DialogFragment() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		AlertDialog.Builder(activity)
			.setTitle(arguments!!.getInt(ARG_TITLE_ID))
			.setMessage(arguments!!.getInt(ARG_MESSAGE_ID))
			.setPositiveButton(resources.getString(R.string.ok), { dialog, _ ->
				dialog.dismiss()
			})
			.create()

	companion object {

		// The class's simple name, usable as a fragment manager tag.
		val TAG: String = AuthFailureDialogFragment::class.java.simpleName

		private const val ARG_TITLE_ID = "ARG_TITLE_ID"
		private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"

		fun newInstance(@StringRes titleId: Int, @StringRes messageId: Int) =
			AuthFailureDialogFragment().apply {
				arguments = Bundle().apply {
					putInt(ARG_TITLE_ID, titleId)
					putInt(ARG_MESSAGE_ID, messageId)
				}
			}
	}
}
