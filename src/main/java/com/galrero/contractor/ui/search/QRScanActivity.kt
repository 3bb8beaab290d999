package com.galrero.contractor.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrero.contractor.R
import com.galrero.contractor.ui.main.BaseActivity

class QRScanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started for a result (warranty registration), the scanned product is returned instead
        // of navigating to its screens.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.main_container, QRScanFragment.newInstance(callingActivity != null))
                    .commit()
        }
    }

    companion object {

        //region Generation
        fun startActivity(context: Context) {
            val intent = Intent(context, QRScanActivity::class.java)
            context.startActivity(intent)
        }
        //endregion
    }
}
