/*
 * Hosts the sign-in screens in one container and picks between them. onCreate shows the login
 * fragment directly unless the launch intent carries the animate extra, which only the new-task
 * path of startActivity sets; in that case it shows a splash fragment instead. Back pressed while
 * that splash is visible closes the whole task.
 */
package com.galrero.contractor.auth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.ui.main.BaseActivity

import javax.inject.Inject

class AuthActivity : BaseActivity() {

	@Inject
	lateinit var authManager: AuthManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection has to happen before authManager is read below, or the lateinit property
		// throws.
		ContractorApplication.component.inject(this)

		val fragment: Fragment =
			if (!intent.getBooleanExtra(EXTRA_ANIMATE, false)) {
				AuthLoginFragment.newInstance()
			} else {
				// A fresh launch while logged out gives true, while recreation with a non-null
				// bundle gives false.
				val isFirstTime = savedInstanceState == null && !authManager.isLoggedIn
				AuthSplashFragment.newInstance(isFirstTime)
			}
		supportFragmentManager.beginTransaction()
			.replace(R.id.main_container, fragment, if (fragment is AuthSplashFragment) AuthSplashFragment.TAG else null)
			.commit()
	}

	override fun onBackPressed() {
		val fragment = supportFragmentManager.findFragmentByTag(AuthSplashFragment.TAG)
		if (fragment != null && fragment.isVisible) {
			// finishAffinity finishes this activity and those below it in the task, instead of
			// popping one screen.
			finishAffinity()
		} else {
			super.onBackPressed()
		}
	}

	companion object {
		private const val EXTRA_ANIMATE = "EXTRA_ANIMATE"

		fun startActivity(context: Context, startNewTask: Boolean) {
			val intent = Intent(context, AuthActivity::class.java)
			if (startNewTask) {
				intent.addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK // Starts the Activity in a new task
						or Intent.FLAG_ACTIVITY_CLEAR_TASK // Clears any existing task before starting
				)
				// The extra is only set here, so a call with startNewTask false opens the login
				// form directly.
				intent.putExtra(EXTRA_ANIMATE, true)
			}
			context.startActivity(intent)
		}
	}
}
