/*
 * Runs a four-step warranty registration wizard inside one activity: the product list, the
 * homeowner address, the contractor address and a confirmation screen, each shown as a fragment in
 * one content area. Continue and back move currentStep up or down and push or pop a fragment to
 * match. At step 4 the request is built from the registration manager's data and sent on an IO
 * thread. Success may add a ProClub points update, then shows the success screen. The observable
 * fields feed data-bound getters, and every change of them refreshes all bindings at once.
 */
package com.galrero.contractor.ui.warranty

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.galrero.contractor.R
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.ui.search.QRScanActivity
import com.galrero.contractor.ui.warranty.address_entry.AddressEntryFragment
import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationFragment
import com.galrero.contractor.ui.warranty.success.WarrantyRegisteredFragment
import com.galrero.contractor.webservices.WarrantyService
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager
import com.galrero.contractor.webservices.models.ProClubUpdateRequest
import com.galrero.contractor.webservices.models.WarrantyAddress
import com.galrero.contractor.webservices.models.WarrantyRegistrationRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WarrantyRegistrationViewModel(val context: AppCompatActivity,
                                    private val warrantyRegistrationManager: WarrantyRegistrationManager,
                                    private val warrantyService: WarrantyService,
                                    val authManager: AuthManager) : BaseObservable(), RegistrationContinuable {
    /**
     * Runs from 1 to MAX_STEPS, and every fragment push or pop moves it by one, so it matches the
     * back stack depth. notifyChange is used because several getters depend on it.
     */
    var currentStep = 1
        set(value) {
            field = value
            notifyChange()
        }
    /**
     * Once true, the continue button is hidden, the return button is shown and back leaves the
     * activity.
     */
    private var isWarrantyRegistered = false
        set(value) {
            field = value
            notifyChange()
        }
    /**
     * While true, the overlay is shown and back is ignored, so the flow can't move while a request
     * is pending.
     */
    private var isLoadingFromNetwork = false
        set(value) {
            field = value
            notifyChange()
        }
    /**
     * Holds every network subscription so onDestroy can drop them together.
     */
    private val requests = CompositeDisposable()
    /**
     * For example, at step 3 this is 1.
     */
    val stepsRemaining get() = MAX_STEPS - currentStep

    fun getReturnToProductPageVisibility(): Int = if (isWarrantyRegistered) View.VISIBLE else View.GONE
    fun getContinueButtonVisibility(): Int = if (!isWarrantyRegistered) View.VISIBLE else View.GONE
    fun getLabelText(): String = context.getString(R.string.steps_remaining, minOf(currentStep, MAX_STEPS))
    fun getAddProductVisibility(): Int = if(currentStep == 1) View.VISIBLE else View.GONE
    fun getLoadingOverlayVisibility(): Int = if(isLoadingFromNetwork) View.VISIBLE else View.GONE

    /**
     * Handles moving forward. For steps 1 to 3 it bumps the step first, then replaces the content
     * with the next screen on the back stack. Step 4 submits and does not bump the step, so
     * calling it again resubmits.
     */
    override fun continueRegistration() {
        when (currentStep) {
            1 -> {
                currentStep += 1
                context.supportFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.warrantyContentArea, AddressEntryFragment.newInstance(WarrantyAddress.AddressOf.Homeowner)).commit()
            }
            2 -> {
                currentStep += 1
                context.supportFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.warrantyContentArea, AddressEntryFragment.newInstance(WarrantyAddress.AddressOf.Contractor)).commit()
            }
            3 -> {
                currentStep += 1
                context.supportFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.warrantyContentArea, WarrantyConfirmationFragment.newInstance()).commit()
            }
            4 -> {
                this.isLoadingFromNetwork = true
                // The !! throws if either address has not been stored by the earlier steps.
                val registrationRequest = WarrantyRegistrationRequest.from(warrantyRegistrationManager.customerAddress!!,
                        warrantyRegistrationManager.contractorAddress!!,
                        warrantyRegistrationManager.warranties,
                        warrantyRegistrationManager.productInstallationDate)
                requests.add(warrantyService.registerWarranty(registrationRequest)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            registrationSucceeded(it)
                        }, { error ->
                            isLoadingFromNetwork = false
                            AlertDialog.Builder(context).setTitle(context.resources.getString(R.string.warranty_not_registered))
                                    .setMessage(context.resources.getString(R.string.warranty_registration_failed))
                                    .setPositiveButton(R.string.ok) { dialog, id ->
                                        // No-op
                                    }
                                    .setNegativeButton(R.string.try_again) { dialog, id ->
                                        continueRegistration()
                                    }.show()
                        }))
            }
            else -> throw IllegalStateException("Shouldn't ever be past step 4")
        }
    }

    /**
     * Runs after the warranty is registered. Signed-in users also get a ProClub update, and the
     * loading flag stays set until that update ends. Otherwise the flow finishes at once. The
     * argument is not read.
     */
    internal fun registrationSucceeded(any: Any) {
        if (authManager.isLoggedIn) {
            requests.add(warrantyService.updateProClubPoints(
                    ProClubUpdateRequest.from(warrantyRegistrationManager.warranties)
            )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        proClubUpdated(it)
                    }, { error ->
                        isLoadingFromNetwork = false
                        AlertDialog.Builder(context).setTitle(context.resources.getString(R.string.proclub_not_registered))
                                .setMessage(context.resources.getString(R.string.proclub_failure_explanation))
                                .setPositiveButton(R.string.ok) { dialog, id ->
                                    proceedToCompletion()
                                }
                                .setNegativeButton(R.string.try_again) { dialog, id ->
                                    isLoadingFromNetwork = true
                                    registrationSucceeded(Any())
                                }.show()
                    }))
        } else {
            isLoadingFromNetwork = false
            proceedToCompletion()
        }
    }

    private fun proClubUpdated(any: Any) {
        isLoadingFromNetwork = false
        proceedToCompletion()
    }

    /**
     * Pushes the success screen, then sets the flag that swaps the buttons.
     */
    internal fun proceedToCompletion() {
        context.supportFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.warrantyContentArea, WarrantyRegisteredFragment.newInstance()).commit()
        isWarrantyRegistered = true
    }

    /**
     * At steps 2 and 3 the address is fetched first, and this object is passed as the
     * RegistrationContinuable to be resumed. Steps 1 and 4 continue directly.
     */
    fun continuePressed() {
        when (currentStep) {
            1 -> {
                continueRegistration()
            }
            2 -> {
                warrantyRegistrationManager.fetchAddress(WarrantyAddress.AddressOf.Homeowner, this)
            }
            3 -> {
                warrantyRegistrationManager.fetchAddress(WarrantyAddress.AddressOf.Contractor, this)
            }
            4 -> {
                continueRegistration()
            }
            else -> throw IllegalStateException("Shouldn't ever be past step 4")
        }
    }

    fun backPressed() {
        if(isLoadingFromNetwork) {
            return
        }
        // After success, back behaves like the return button rather than popping the success
        // screen.
        if(isWarrantyRegistered) {
            returnPressed()
        } else if (currentStep > 1) {
            // The step drops before the pop so the step and the back stack stay in line.
            currentStep -= 1
            context.supportFragmentManager.popBackStack()
        } else {
            // At the first step, back asks before leaving. Only "leave" discards the registration
            // data.
            AlertDialog.Builder(context).setTitle(context.resources.getString(R.string.cancel_registration))
                    .setMessage(context.resources.getString(R.string.cancel_registration_dialog))
                    .setPositiveButton(R.string.stay) { dialog, id ->
                        // no-op
                    }
                    .setNegativeButton(R.string.leave) { dialog, id ->
                        warrantyRegistrationManager.clearRegistration()
                        context.finish()
                    }.show()
        }
    }

    /**
     * Called when the activity is destroyed: a request still running reports to no one.
     */
    fun onDestroy() {
        // clear rather than dispose keeps the container usable for later adds.
        requests.clear()
    }

    fun returnPressed() {
        // The registered products are done with; the next registration starts from its own.
        warrantyRegistrationManager.clearRegistration()
        // RESULT_OK tells the caller the registration finished.
        context.setResult(Activity.RESULT_OK)
        context.finish()
    }

    fun addProductPressed() {
        val qrScanIntent = Intent(context, QRScanActivity::class.java)
        // The request code tags the scanner result when it comes back to the activity.
        context.startActivityForResult(qrScanIntent, WarrantyRegistrationActivity.REQUEST_CODE_WARRANTY_PRODUCT_FROM_SCANNER)
    }

    companion object {
        val MAX_STEPS = 4
    }
}
