/*
 * Declares the singleton Dagger graph built from ContractorModule. One provision property hands
 * out SharedPreferences. Each one-argument inject method fills the @Inject members of an activity,
 * fragment, dialog, view model, view, manager or interceptor. Classes call these methods on the
 * component held by ContractorApplication, as AuthHeadersInterceptor does in its init block. So
 * the component must exist before any of them is constructed. Within one component,
 * @Singleton-scoped bindings resolve to a single shared instance.
 */
package com.galrero.contractor.dependencyinjection

import android.content.SharedPreferences

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.auth.FingerprintEnrollmentDialog
import com.galrero.contractor.auth.FingerprintLoginDialog
import com.galrero.contractor.auth.ui.AuthActivity
import com.galrero.contractor.auth.ui.AuthLoginFragment
import com.galrero.contractor.auth.ui.AuthLoginViewModel
import com.galrero.contractor.auth.ui.AuthSplashFragment
import com.galrero.contractor.auth.ui.AuthSplashViewModel
import com.galrero.contractor.auth.utils.AuthHeadersInterceptor
import com.galrero.contractor.pushnotifications.PushNotificationActivity
import com.galrero.contractor.ui.HomeFragment
import com.galrero.contractor.ui.cardboard.CardboardActivity
import com.galrero.contractor.ui.cardboard.CardboardFragment
import com.galrero.contractor.ui.cardboard.CardboardListFragment
import com.galrero.contractor.ui.cardboard.CardboardViewFragment
import com.galrero.contractor.ui.cart.CartFragment
import com.galrero.contractor.ui.cart.ClearCartDialog
import com.galrero.contractor.ui.main.BaseActivity
import com.galrero.contractor.ui.main.MainActivity
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity
import com.galrero.contractor.ui.navigation.NavigationListFragment
import com.galrero.contractor.ui.news.NewsFragment
import com.galrero.contractor.ui.productbrowser.ProductBrowserFragment
import com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel
import com.galrero.contractor.ui.productgroup.ProductGroupFragment
import com.galrero.contractor.ui.search.MultipleResultsFragment
import com.galrero.contractor.ui.search.QRScanFragment
import com.galrero.contractor.ui.search.SearchActivity
import com.galrero.contractor.ui.search.SearchFragment
import com.galrero.contractor.ui.search.SearchResultFragment
import com.galrero.contractor.ui.training.TrainingActivity
import com.galrero.contractor.ui.training.TrainingMenuFragment
import com.galrero.contractor.ui.training.TrainingQuizFragment
import com.galrero.contractor.ui.training.TrainingVideoFragment
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity
import com.galrero.contractor.ui.warranty.address_entry.AddressEntryFragment
import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationFragment
import com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserFragment
import com.galrero.contractor.ui.webview.UrlViewFragment
import com.galrero.contractor.views.IconButton
import com.galrero.contractor.webservices.managers.MenuManager
import com.galrero.contractor.webservices.managers.ProductManager

import dagger.Component

import javax.inject.Singleton

/**
 * Dagger component that defines all dependencies that can be satisfied through [ContractorModule],
 * and defines dependencies in the application that are injected.
 **/
@Singleton
@Component(modules = [ContractorModule::class])
interface ContractorComponent {
    val sharedPreference: SharedPreferences

    // Common Resources
    fun inject(application: ContractorApplication)

    fun inject(trackableFragment: TrackableFragment)
    fun inject(dialog: FingerprintEnrollmentDialog)
    fun inject(dialog: FingerprintLoginDialog)
    fun inject(authActivity: AuthActivity)
    fun inject(authLoginFragment: AuthLoginFragment)
    fun inject(viewModel: AuthLoginViewModel)
    fun inject(authSplashFragment: AuthSplashFragment)
    fun inject(viewModel: AuthSplashViewModel)
    /**
     * AuthHeadersInterceptor calls this from init, so authManager is set before OkHttp first calls
     * intercept.
     */
    fun inject(headerInterceptor: AuthHeadersInterceptor)
    fun inject(pushNotificationActivity: PushNotificationActivity)
    fun inject(homeFragment: HomeFragment)
    fun inject(cardboardActivity: CardboardActivity)
    fun inject(cardboardFragment: CardboardFragment)
    fun inject(cardboardListFragment: CardboardListFragment)
    fun inject(cardboardViewFragment: CardboardViewFragment)
    fun inject(cartFragment: CartFragment)
    fun inject(clearCartDialog: ClearCartDialog)
    /**
     * Kotlin overload resolution picks the most specific parameter type matching the argument's
     * static type. An instance calling inject(this) therefore reaches its own class's overload
     * whenever one is listed.
     */
    fun inject(baseActivity: BaseActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(navigationDrawerActivity: NavigationDrawerActivity)
    fun inject(navigationListFragment: NavigationListFragment)
    fun inject(newsFragment: NewsFragment)
    fun inject(productBrowserFragment: ProductBrowserFragment)
    fun inject(productBrowserViewModel: ProductBrowserViewModel)
    fun inject(productGroupFragment: ProductGroupFragment)
    fun inject(multipleResultsFragment: MultipleResultsFragment)
    fun inject(qrScanFragment: QRScanFragment)
    fun inject(searchActivity: SearchActivity)
    fun inject(searchFragment: SearchFragment)
    fun inject(searchResultFragment: SearchResultFragment)
    fun inject(trainingActivity: TrainingActivity)
    fun inject(trainingMenuFragment: TrainingMenuFragment)
    fun inject(trainingQuizFragment: TrainingQuizFragment)
    fun inject(trainingVideoFragment: TrainingVideoFragment)
    fun inject(warrantyRegistrationActivity: WarrantyRegistrationActivity)
    fun inject(addressEntryFragment: AddressEntryFragment)
    fun inject(warrantyConfirmationFragment: WarrantyConfirmationFragment)
    fun inject(warrantyProductChooserFragment: WarrantyProductChooserFragment)
    fun inject(urlViewFragment: UrlViewFragment)

    // Custom Views
    fun inject(iconButton: IconButton)

    // Managers
    fun inject(menuManager: MenuManager)
    fun inject(productManager: ProductManager)
}
