/*
 * Shows one level of a navigation menu as a list, filled from the items NavigationManager returns
 * for the UUID in the fragment arguments. onCreate injects dependencies, registers on the EventBus
 * and loads the list. onCreateView hands that same mutable list to a NavigationItemAdapter, so
 * update and setProductsMenuItem change entries in place and then only ask the adapter to redraw.
 * A DownloadEvent from the bus opens a Wi-Fi confirmation dialog aimed at this fragment, and a
 * positive answer in onActivityResult starts fetching cardboard files.
 */
package com.galrero.contractor.ui.navigation

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.google.firebase.analytics.FirebaseAnalytics
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.auth.ui.LoginDialogFragment
import com.galrero.contractor.databinding.FragmentNavigationListBinding
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.ui.cardboard.CardboardFragment
import com.galrero.contractor.ui.dialog.ConfirmationDialogFragment
import com.galrero.contractor.webservices.managers.DownloadManager
import com.galrero.contractor.webservices.managers.PushNotificationManager
import com.galrero.contractor.webservices.managers.TrainingManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import javax.inject.Inject

class NavigationListFragment : CardboardFragment(),
    NavigationItemAdapter.LoginItemCallback,
    DownloadManager.DownloadManagerListener {

    override fun getTrackingTag(): String {
        return TAG
    }

    @Inject
    internal lateinit var eventBus: EventBus

    @Inject
    internal lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    internal lateinit var navigationManager: NavigationManager

    @Inject
    internal lateinit var trainingManager: TrainingManager

    @Inject
    internal lateinit var downloadManager: DownloadManager

    @Inject
    internal lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    @Inject
    internal lateinit var persistenceManager: PersistenceManager

    private lateinit var navigationId: UUID

    private var navigationList: MutableList<NavigationItem> = mutableListOf()
    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when there are no
     * arguments at all.
     */
    val requestCode: Int? by lazy { arguments?.getInt(ARG_REQUEST_CODE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContractorApplication.getComponent().inject(this)
        // A retained instance keeps navigationList and the EventBus registration across
        // configuration changes, so onCreate and onDestroy stay paired once per instance.
        retainInstance = true
        // NavigationManager keeps this fragment as its login callback, so a login item tapped in
        // the list arrives in onLoginItemSelected.
        navigationManager.setLoginItemCallback(this)
        eventBus.register(this)

        // The fragment must be built through newInstance, because a missing UUID makes this cast
        // throw.
        navigationId = arguments?.getSerializable(ARG_NAVIGATION_ID) as UUID
        // When the id is unknown, the list stays empty and only an analytics event is logged, with
        // savedInstanceState as its parameters, which may be null.
        if (navigationManager.getNavigationItem(navigationId) != null) {
            navigationList = navigationManager.getNavigationList(navigationId)
        } else {
            firebaseAnalytics.logEvent("navigation_item_was_null", savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentNavigationListBinding.inflate(inflater)
        val root = binding.root

        // The adapter gets the list object itself and not a copy, which is what lets update and
        // setProductsMenuItem work by mutating navigationList.
        root.findViewById<ListView>(R.id.menuLevelListView).adapter = NavigationItemAdapter(
            this,
            navigationList,
            navigationManager,
            trainingManager,
            downloadManager,
            pushNotificationManager,
            sharedPreferences,
            persistenceManager
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // This matches the register call in onCreate, so the bus stops delivering DownloadEvents
        // to a destroyed fragment.
        eventBus.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a positive result starts the fetch; any other result code for this request is
            // ignored.
            REQUEST_DOWNLOAD_CONTENT -> if (resultCode == Activity.RESULT_OK) {
                downloadManager.fetchCardboardFiles()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onLoginItemSelected() {
        val fragment = LoginDialogFragment.newInstance()
        // This throws if it is called while the fragment is not attached to a FragmentManager.
        fragment.show(fragmentManager!!, LoginDialogFragment.TAG)
    }

    override fun onDownloadStarted() {
        refreshMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadManager.DownloadEvent) {
        val fragment = ConfirmationDialogFragment.newInstance(
            getString(R.string.wifi_title), getString(R.string.wifi_message),
            getString(R.string.download), getString(R.string.cancel),
            null
        )
        // Request code 1 is set on the target, so a result the dialog sends back to its target
        // reaches onActivityResult as REQUEST_DOWNLOAD_CONTENT.
        fragment.setTargetFragment(this, REQUEST_DOWNLOAD_CONTENT)
        fragment.show(fragmentManager!!, TAG)
    }

    fun update(id: UUID, navigationItem: NavigationItem) {
        // This returns early before a view and adapter exist, for example when it is called before
        // onCreateView or after the view is gone.
        if (activity == null || view?.findViewById<ListView>(R.id.menuLevelListView)?.adapter == null) {
            return
        }
        // The id must be in the list, because indexOfFirst returns -1 on no match and the
        // assignment below would then throw.
        val positionToUpdate = navigationList.indexOfFirst { it.id == id }

        navigationList[positionToUpdate] = navigationItem

        activity?.let { controller ->
            val adapter = view!!.findViewById<ListView>(R.id.menuLevelListView).adapter as NavigationItemAdapter
            // The redraw is posted to the UI thread because the callers may run on another thread.
            controller.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
    }

    // The products menu occupies the last position of the list
    fun setProductsMenuItem(productsMenu: NavigationItem) {
        if (view?.findViewById<ListView>(R.id.menuLevelListView)?.adapter == null) {
            return
        }
        // This assumes a non-empty list: with 5 items, index 4 is replaced, but an empty list
        // gives index -1 and throws.
        navigationList[navigationList.size - 1] = productsMenu
        activity?.let { controller ->
            val adapter = view!!.findViewById<ListView>(R.id.menuLevelListView).adapter as NavigationItemAdapter
            controller.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called when a download starts; does nothing unless the fragment is added and has its view.
     */
    fun refreshMenuItems() {
        // This skips the refresh when a download starts while the fragment is detached.
        if (!isAdded) {
            return
        }
        activity?.let { controller ->
            controller.runOnUiThread {
                // The view is looked up again inside the runnable, because it may have been
                // destroyed before the runnable runs.
                val listView = view?.findViewById<ListView>(R.id.menuLevelListView) ?: return@runOnUiThread
                // A fresh adapter over the same list replaces the old one, so every row is
                // rebound.
                val adapter = NavigationItemAdapter(
                    this,
                    navigationList,
                    navigationManager,
                    trainingManager,
                    downloadManager,
                    pushNotificationManager,
                    sharedPreferences,
                    persistenceManager
                )
                adapter.notifyDataSetChanged()
                listView.adapter = adapter
            }
        }
    }

    companion object {
        private const val TAG = "NavigationListFragment"

        private const val ARG_NAVIGATION_ID = "ARG_NAVIGATION_ID"
        private const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"

        private const val REQUEST_DOWNLOAD_CONTENT = 1

        /**
         * The arguments stored here are the ones read by onCreate and the lazy requestCode.
         */
        fun newInstance(requestCode: Int, navigationId: UUID): NavigationListFragment = NavigationListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                putSerializable(ARG_NAVIGATION_ID, navigationId)
            }
        }
    }
}
