/*
 * Backs a data-bound product group screen by turning an optional ProductGroup and an optional
 * ProductInstance into visibility flags, HTML text and warranty status strings, and by turning
 * clicks into CartManager calls and navigation through the owning ProductGroupFragment. The
 * getters read both models on each call, so their results follow the models as they stand.
 * onViewCreated has to run after the fragment's view exists, since it builds the certification and
 * document lists and registers a cart listener. Scroll and cart callbacks call back into the
 * fragment to update its views.
 */
package com.galrero.contractor.ui.productgroup

import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.galrero.contractor.R
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.ui.cart.CartManager
import com.galrero.contractor.ui.navigation.NavigationItem
import com.galrero.contractor.ui.search.SearchResultFragment
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity
import com.galrero.contractor.views.PlusMinusButton
import com.galrero.contractor.views.StickyScrollView
import com.galrero.contractor.webservices.models.DocumentMetaData
import com.galrero.contractor.webservices.models.ProductGroup
import com.galrero.contractor.webservices.models.ProductInstance
import com.stablekernel.standardlib.HtmlFormatter
import com.stablekernel.standardlib.Log
import java.text.SimpleDateFormat
import java.util.Date

class ProductGroupViewModel(
    val fragment: ProductGroupFragment,
    val productGroup: ProductGroup?,
    val productInstance: ProductInstance?,
    val cartManager: CartManager,
    val authManager: AuthManager
) : BaseObservable(), StickyScrollView.ScrollViewListener {

    val productImageUrl: String? = productGroup?.productImageUrl
    val categoryName: String? = productGroup?.categoryName
    val groupName: String? = productGroup?.groupName
    /**
     * Starts INVISIBLE and changes only in onScrollChanged, which then calls notifyChange so
     * bindings read it again.
     */
    var stickyHeaderVisibility = View.INVISIBLE

    /**
     * The progress bar depends only on whether an instance was supplied, not on any loading state.
     */
    private val isProgressBarVisible
        get() = productInstance != null

    @Bindable
    fun getProgressBarVisibility() =
        if (isProgressBarVisible) View.VISIBLE else View.GONE

    fun getWarrantyRegistrationVisibility(): Int {
        // Registration is offered only for a water heater not yet registered (false or null both
        // count) whose model number, instance id and manufacturing date are all present; if any
        // one is missing, the entry is hidden.
        if (productInstance?.isWaterHeater == true
            && productInstance.isWarrantyRegistered != true
            && productInstance.modelNumber != null
            && productInstance.instanceId != null
            && productInstance.manufacturingDate != null
        ) {
            return View.VISIBLE
        }
        return View.GONE
    }

    fun getFeaturesVisibility() =
        if (productGroup?.features != null && (productGroup.features?.length ?: 0) > 0) View.VISIBLE else View.GONE

    fun getSpecificationsVisibility() =
        if (productGroup?.specifications != null && (productGroup.specifications?.length ?: 0) > 0) View.VISIBLE else View.GONE

    /**
     * True only for a non-null, non-empty list; a null group or null list makes the comparison
     * null == false, which is false.
     */
    private fun hasDocuments() = productGroup?.documents?.isNullOrEmpty() == false

    fun getDocumentsVisibility() = if (hasDocuments()) View.VISIBLE else View.GONE

    fun getWarrantyVisibility() =
        if (productGroup?.warranty != null && (productGroup.warranty?.length ?: 0) > 0) View.VISIBLE else View.GONE

    fun getCommercialPartsVisibility(): Int {
        // orEmpty turns a null URL into "", so a null URL and an empty URL both hide the button.
        return if (productInstance != null && (productInstance.commercialPartsUrl.orEmpty().isNotEmpty() == true)) View.VISIBLE else View.GONE
    }

    fun getPartsVisibility(): Int {
        // Needs a logged-in user viewing a water heater instance, and stays hidden whenever the
        // commercial parts entry is shown, so at most one of the two parts entries appears.
        return if (productInstance != null
            && productInstance.isWaterHeater == true
            && authManager.isLoggedIn == true
            && getCommercialPartsVisibility() != View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    private fun hasCertifications() = productGroup?.certifications?.isNullOrEmpty() == false

    fun getCertificationsVisibility() = if (hasCertifications()) View.VISIBLE else View.GONE

    fun getFeaturesHtml(): Spanned? =
        if (productGroup?.features != null) HtmlFormatter.format(productGroup?.features, false) else null

    fun getWarrantyHtml(): Spanned? =
        if (productGroup?.warranty != null) HtmlFormatter.format(productGroup?.warranty, false) else null

    fun getSpecificationsHtml(): Spanned? =
        if (productGroup?.specifications != null) HtmlFormatter.format(
            productGroup?.specifications, false
        ) else null

    fun getStickyHeaderText() = productGroup?.groupName ?: ""

    /**
     * Without an instance or serial number the interpolation yields "Serial #null".
     */
    fun getSerialNumber() = "Serial #${productInstance?.serialNumber}"

    /**
     * Parses with the default date style of the default locale; any exception thrown while parsing
     * is caught and gives null.
     */
    private fun getWarrantyExpirationDateTime() = try {
        SimpleDateFormat.getDateInstance()
            .parse(productInstance?.warrantyExpirationDate)
    } catch (e: Throwable) {
        null
    }

    fun getProductInstanceHeaderVisibility() =
        if (productInstance != null) View.VISIBLE else View.GONE

    fun getWarrantyExpirationText(): String {
        // A parseable expiration date decides first, and a date earlier than now reports expired.
        // Otherwise the registration flag decides, and a null flag gives "".
        if (getWarrantyExpirationDateTime() != null) {
            return when (getWarrantyExpirationDateTime()!!.before(Date())) {
                true -> "Warranty Expired (Exp $warrantyExpirationDate)"
                false -> "Warranty Active (Exp $warrantyExpirationDate)"
            }
        } else if (productInstance?.isWarrantyRegistered == true) {
            return "Warranty Registered"
        } else if (productInstance?.isWarrantyRegistered == false) {
            return "Warranty Not Registered"
        }

        return ""
    }

    private val warrantyExpirationDate: String
        get() {
            // Formats the parsed date back in the same default style, so the text follows the
            // device locale; it is used only after a successful parse.
            if (getWarrantyExpirationDateTime() != null) {
                return SimpleDateFormat.getDateInstance()
                    .format(getWarrantyExpirationDateTime())
            }

            return ""
        }

    // Shows the sticky header once the category name has scrolled out of view.
    override fun onScrollChanged(
        stickyScrollView: StickyScrollView,
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        stickyScrollView.getHitRect(fragment.scrollBounds)
        // getLocalVisibleRect returns true while any part of the category name view is on screen,
        // which keeps the header hidden. The header shows once that view has fully scrolled away.
        // fragment.view!! throws if the view has been destroyed.
        stickyHeaderVisibility = if (fragment.view!!
                .findViewById<TextView>(R.id.categoryName).getLocalVisibleRect(fragment.scrollBounds)
        ) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // stickyHeaderVisibility is a plain var with no notification of its own, so every binding
        // is refreshed instead.
        notifyChange()
    }

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (hasCertifications()) {
            // The list is non-null here because hasCertifications returned true.
            fragment.createCertificationsListView(productGroup?.certifications!!)
        }
        if (hasDocuments()) {
            // Registered only when there are documents. When the cart drops this same group
            // (compared with ==), every document row is switched back to its not-added state.
            cartManager.setCartProductListener(object : CartManager.CartProductListener {
                override fun onProductRemoved(group: ProductGroup?) {
                    if (group == productGroup) {
                        fragment.updateAllDocumentStatusesView(false)
                    }
                }
            })
            fragment.createDocumentsListView(productGroup?.documents!!)
        }
    }

    fun removeAllClicked() {
        // Works on the whole group, then sets every row in the fragment to match.
        cartManager.removeProduct(productGroup)
        fragment.updateAllDocumentStatusesView(false)
    }

    fun addAllClicked() {
        cartManager.add(productGroup)
        fragment.updateAllDocumentStatusesView(true)
    }

    fun addOrRemovedClicked(v: PlusMinusButton, document: DocumentMetaData) {
        // Toggles membership by checking this group's documents in the cart. setValue(true)
        // follows a removal and setValue(false) follows an add, which matches the true used in
        // onCartDocumentRemoved for a removed document.
        val groupDocuments = cartManager.getProductGroupDocuments(productGroup)
        if (groupDocuments != null && groupDocuments.contains(document)) {
            cartManager.removeDocument(document)
            v.setValue(true)

        } else {
            cartManager.add(productGroup, document)
            v.setValue(false)

        }

        // Reads the cart again after the change, passing true while at least one document of this
        // group remains.
        fragment.resolveAddRemoveAllButtonVisibility(cartManager.getProductGroupDocuments(productGroup)?.isNotEmpty() == true)
    }

    fun onCartDocumentRemoved(
        documentRemoved: DocumentMetaData,
        documentForComparison: DocumentMetaData,
        addRemoveButton: PlusMinusButton
    ) {
        // This only acts on the row whose document matches the one just removed.
        if (documentRemoved == documentForComparison) {
            addRemoveButton.setValue(true)
            fragment.resolveAddRemoveAllButtonVisibility(false)
        }
    }

    fun warrantyRegistrationClicked() {
        // productInstance!! throws without an instance; the registration entry is shown only when
        // an instance exists.
        fragment.startActivityForResult(
            WarrantyRegistrationActivity.intentFor(
                fragment.context!!,
                productGroup,
                productInstance!!
            ),
            ProductGroupFragment.REQUEST_WARRANTY_REGISTERED
        )
    }

    fun onPartsClicked() {
        if (productInstance != null) {
            // Puts the instance's serial number into the query string of the parts lookup page.
            val partsUrl = "http://www.rheemparts.com/quickresponse/default?serialNumber=${productInstance.serialNumber}"
            Log.d("PGVM", "Trying to nav to URL $partsUrl in a webview titled Parts")
            val partsItem = NavigationItem("Parts", partsUrl)
            // Replaces the main container with a web page titled Parts and adds it to the back
            // stack under "url", so Back returns to this screen; nothing happens if the fragment
            // has no activity.
            fragment.activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.main_container, SearchResultFragment.newInstance(partsItem))?.addToBackStack("url")?.commit()
        }
    }

    fun onCommercialPartsClicked() {
        if (productInstance != null && productInstance.commercialPartsUrl != null) {
            // Passes the commercial parts URL as the url parameter of an embedded document viewer,
            // then opens it in an external activity with the text/html type.
            val url = "http://docs.google.com/viewer?embedded=true&url=${productInstance.commercialPartsUrl}"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "text/html")
            fragment.activity?.startActivity(intent)
        }
    }
}
