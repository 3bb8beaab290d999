/*
 * Shows the search screen by injecting this activity's dependencies and placing a SearchFragment
 * in main_container. The companion object offers an explicit-intent launcher and turns on vector
 * drawables from resources when it is first initialised.
 */
package com.galrero.contractor.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatDelegate
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.ui.main.BaseActivity

class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)

        // A non-null bundle means the fragment manager has already restored the earlier
        // SearchFragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.main_container, SearchFragment.newInstance())
                    .commit()
        }
    }

    companion object {

        // Activity Information
        private val TAG = "SearchActivity"

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        //region Generation
        fun startActivity(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
        //endregion
    }
}
