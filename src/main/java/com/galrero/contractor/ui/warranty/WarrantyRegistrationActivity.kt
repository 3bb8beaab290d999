/*
 * Runs the warranty registration screen. It injects its services, builds a
 * WarrantyRegistrationViewModel bound to the layout, and on first creation shows a product chooser
 * seeded with the manager's warranties. A product to register arrives as a WarrantyInstance extra,
 * either in the launching intent or in a scanner result, and is added to
 * WarrantyRegistrationManager. Back and Up navigation go to the view model, and its current step
 * survives recreation through the saved state bundle.
 */
package com.galrero.contractor.ui.warranty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.databinding.ActivityWarrantyRegistrationBinding
import com.galrero.contractor.ui.main.BaseActivity
import com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserFragment
import com.galrero.contractor.webservices.WarrantyService
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager
import com.galrero.contractor.webservices.models.ProductGroup
import com.galrero.contractor.webservices.models.ProductInstance
import com.galrero.contractor.webservices.models.ProductInstanceGroup
import com.galrero.contractor.webservices.models.WarrantyInstance
import javax.inject.Inject

class WarrantyRegistrationActivity : BaseActivity() {

    @Inject
    lateinit var warrantyRegistrationManager: WarrantyRegistrationManager

    @Inject
    lateinit var warrantyService: WarrantyService

    @Inject
    lateinit var authManager: AuthManager

    private lateinit var viewModel: WarrantyRegistrationViewModel

    /**
     * Receives only location grants; a denial reaches no one, and a null listener means a grant is
     * ignored.
     */
    var listener: LocationPermissionsGrantedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)
        val binding = DataBindingUtil.setContentView<ActivityWarrantyRegistrationBinding>(this, R.layout.activity_warranty_registration)
        viewModel = WarrantyRegistrationViewModel(this, warrantyRegistrationManager, warrantyService, authManager)
        binding.vm = viewModel

        setSupportActionBar(findViewById<Toolbar>(R.id.warrantyRegistrationToolbar))
        supportActionBar?.setTitle(R.string.register_warranty)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // After recreation the fragment manager restores the existing fragment itself, so adding
        // one here only on a fresh start avoids a second chooser.
        if (savedInstanceState == null) {
            val fragment = WarrantyProductChooserFragment.newInstance(warrantyRegistrationManager.warranties)
            supportFragmentManager.beginTransaction().add(R.id.warrantyContentArea, fragment).commit()
        } else {
            viewModel.currentStep = savedInstanceState.getInt(KEY_CURRENT_STEP)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the same launching intent's extra is handed to add again each
        // time the activity returns to the foreground.
        extractDataFromIntent(intent)
    }

    override fun onDestroy() {
        // The view model is torn down before the activity's own destruction.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * super is not called, so the view model alone decides whether to step back or leave.
     */
    override fun onBackPressed() {
        viewModel.backPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the scanner request code is read; in that case data is
        // treated as non-null.
        if (requestCode == REQUEST_CODE_WARRANTY_PRODUCT_FROM_SCANNER && resultCode == Activity.RESULT_OK) {
            extractDataFromIntent(data!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted; only the first result is
        // checked.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener?.onPermissionGranted()
        }
    }

    private fun extractDataFromIntent(intent: Intent) {
        if (intent.hasExtra(PRODUCT_FOR_REGISTRATION)) {
            // The key is private and is put only by intentFor and scannedResultIntent below, both
            // with a WarrantyInstance, so the cast matches.
            val productToBeRegistered = intent.extras.get(PRODUCT_FOR_REGISTRATION) as WarrantyInstance
            warrantyRegistrationManager.add(productToBeRegistered)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_STEP, viewModel.currentStep)
    }

    companion object {

        const val REQUEST_CODE_WARRANTY_PRODUCT_FROM_SCANNER = 1931
        val REQUEST_CODE_LOCATION = 5134

        /**
         * One key serves both the launch intent and the scanner result, so extractDataFromIntent
         * handles them the same way.
         */
        private const val PRODUCT_FOR_REGISTRATION = "KEY_PRODUCT_TO_BE_REGISTERED"

        private const val KEY_CURRENT_STEP = "KEY_CURRENT_STEP"

        /**
         * A null productGroup yields null category, group name and image URL. A null modelNumber,
         * instanceId or manufacturingDate throws NullPointerException here.
         */
        fun intentFor(context: Context, productGroup: ProductGroup?, productInstance: ProductInstance): Intent {
            val intent = Intent(context, WarrantyRegistrationActivity::class.java)
            val warrantyInstance = WarrantyInstance(productGroup?.categoryName,
                    productGroup?.groupName,
                    productInstance.serialNumber,
                    productInstance.modelNumber!!,
                    productInstance.instanceId!!,
                    productGroup?.productImageUrl,
                    productInstance.proClubPoints,
                    productInstance.manufacturingDate!!)
            intent.putExtra(PRODUCT_FOR_REGISTRATION, warrantyInstance)
            return intent
        }

        /**
         * Has no target component and is meant as the scanner's result data. It throws if
         * productInstance or its modelNumber, instanceId or manufacturingDate is null.
         */
        fun scannedResultIntent(productInstanceGroup: ProductInstanceGroup): Intent {
            val intent = Intent()
            val productGroup = productInstanceGroup.productGroup
            val productInstance = productInstanceGroup.productInstance!!
            val warrantyInstance = WarrantyInstance(productGroup?.categoryName,
                    productGroup?.groupName,
                    productInstance.serialNumber,
                    productInstance.modelNumber!!,
                    productInstance.instanceId!!,
                    productGroup?.productImageUrl,
                    productInstance.proClubPoints,
                    productInstance.manufacturingDate!!)
            intent.putExtra(PRODUCT_FOR_REGISTRATION, warrantyInstance)
            return intent
        }
    }
}
