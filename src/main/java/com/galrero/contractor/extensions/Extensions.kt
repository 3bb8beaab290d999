/*
 * Helpers shared by the QR scan and multiple-results search screens. A scanned product instance
 * group is either checked and handed back to warranty registration as the activity result, or
 * wrapped in a navigation item and shown in a search result fragment swapped into the main
 * container. The public functions for each fragment type pass their work to private common
 * functions. The rest split document metadata by photo pairing type and extend NavigationItem with
 * tree consolidation, image lookup and a corruption test.
 */
package com.galrero.contractor.extensions

import android.app.Activity
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.widget.Toast

import com.google.gson.Gson
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.galrero.contractor.R
import com.galrero.contractor.ui.navigation.NavigationItem
import com.galrero.contractor.ui.navigation.NavigationItemType
import com.galrero.contractor.ui.productgroup.ProductGroupFragment
import com.galrero.contractor.ui.search.MultipleResultsFragment
import com.galrero.contractor.ui.search.QRScanFragment
import com.galrero.contractor.ui.search.SearchResultFragment
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity
import com.galrero.contractor.webservices.models.DocumentMetaData
import com.galrero.contractor.webservices.models.Product
import com.galrero.contractor.webservices.models.ProductInstanceGroup
import com.galrero.contractor.webservices.objects.ProductSearchResponse

/**
 * Checks run in order, and the first one that fails shows a toast and returns without setting a
 * result. A missing group or instance skips its checks, and a null activity means nothing is set
 * or finished.
 */
private fun returnResult(productInstanceGroup: ProductInstanceGroup, activity: FragmentActivity?){
    productInstanceGroup.productGroup?.let {
        if(!it.isWaterHeater){
            Toast.makeText(activity, R.string.warranty_air_conditioner_unsupported, Toast.LENGTH_SHORT).show()
            return
        }
    }
    productInstanceGroup.productInstance?.let {
        // Comparing with true treats a null flag as not a water heater, so an instance with an
        // unknown type is rejected.
        if(it.isWaterHeater != true){
            Toast.makeText(activity, R.string.warranty_air_conditioner_unsupported, Toast.LENGTH_SHORT).show()
            return
        }
        if(it.isWarrantyRegistered == true){
            Toast.makeText(activity, R.string.warranty_registered_already, Toast.LENGTH_SHORT).show()
            return
        }
    }
    activity?.apply {
        this.setResult(Activity.RESULT_OK, WarrantyRegistrationActivity.scannedResultIntent(productInstanceGroup))
        finish()
    }
}

/* take action on scanned product group*/
fun navigateWithProductInstanceGroup(fragment: QRScanFragment, productSearchResponse: ProductSearchResponse, productInstanceGroup: ProductInstanceGroup, fragmentManager: FragmentManager?){
    commonNavigateWithInstanceGroup(productSearchResponse, productInstanceGroup, fragmentManager)
}

/* navigate from QR scan fragment to product screen */
fun navigateToProductScreen(qrScanFragment: QRScanFragment, fragment: Fragment, navigationItem: NavigationItem?, fragmentManager: FragmentManager?){
    commonNavigateToProductScreen(fragment, navigationItem, fragmentManager)
}

/* take action on scanned product group*/
fun navigateWithProductInstanceGroup(fragment: MultipleResultsFragment, productSearchResponse: ProductSearchResponse, productInstanceGroup: ProductInstanceGroup, fragmentManager: FragmentManager?){
    commonNavigateWithInstanceGroup(productSearchResponse, productInstanceGroup, fragmentManager)
}

/**
 * The group is sent as JSON inside a nested URI: the JSON becomes the scheme-specific part of the
 * data path, and that path becomes the fragment of a "view" URI whose body is the product group
 * fragment class name.
 */
private fun commonNavigateWithInstanceGroup(productSearchResponse: ProductSearchResponse, productInstanceGroup: ProductInstanceGroup, fragmentManager: FragmentManager?){
    val json = Gson().toJson(productInstanceGroup)
    val dataPath = Uri.fromParts("", json, null).toString()
    val navigationItemPath = Uri.fromParts("view", ProductGroupFragment::class.java.name, dataPath).toString()
    val navigationItem : NavigationItem = NavigationItem(productSearchResponse.groupName, navigationItemPath)
    val fragment = SearchResultFragment.newInstance(navigationItem, productSearchResponse)
    commonNavigateToProductScreen(fragment, navigationItem, fragmentManager)
}

private fun commonNavigateToProductScreen(fragment: Fragment, navigationItem: NavigationItem?, fragmentManager: FragmentManager?){
    // Gives the back stack entry its name: "search_" plus the item URL, or
    // "search_multiple_results" when no item is given.
    val url: String = if (navigationItem != null) navigationItem.url else "multiple_results"
    // With a null fragment manager no transaction is made and the screen stays as it is.
    fragmentManager?.beginTransaction()?.replace(R.id.main_container, fragment)?.addToBackStack("search_$url")?.commit()
}

/*return product group info to warranty registration */
fun returnResult(fragment: MultipleResultsFragment, productInstanceGroup: ProductInstanceGroup){
    returnResult(productInstanceGroup, fragment.activity)
}

/*return product group info to warranty registration */
fun returnResult(fragment: QRScanFragment, productInstanceGroup: ProductInstanceGroup){
    returnResult(productInstanceGroup, fragment.activity)
    // Resumes the scanner view after the result call, so scanning goes on when a check rejected
    // the scan and the activity stayed open.
    fragment.view?.findViewById<DecoratedBarcodeView>(R.id.barcodeSurface)?.resume()
}

/**
 * This filter and the next are exact complements, so each document lands in exactly one of the two
 * lists.
 */
fun filterForImages(list: List<DocumentMetaData>) : List<DocumentMetaData> = list.filter { Product.webPhotoPairingTypes.contains(it.pairingType) }

fun filterForNonImages(list: List<DocumentMetaData>) : List<DocumentMetaData> = list.filter { !Product.webPhotoPairingTypes.contains(it.pairingType) }

/* NavigationItem extensions */

fun NavigationItem.isProduct() : Boolean = this.type == NavigationItemType.URL

/* consolidate only runs on none product navigation items */
fun NavigationItem.consolidate(){
    // Consolidation is depth first: every child is consolidated before this item checks for a
    // single remaining child. For example, category A with one child B, whose only child is
    // product P, ends with P added to A's parent and A removed.
    if(this.isProduct())
        return
    if(this.children.size >= 1)
        for (idx in 0 until this.children.size) {
            this.children[idx].consolidate()
        }
    if(this.children.size == 1)
        this.children.first().consolidateSingleItem(this)
}

/* consolidate single items */
private fun NavigationItem.consolidateSingleItem(replaceableItem: NavigationItem) {
    // A non-product item with several children consolidates each of them. With one child it keeps
    // descending under the same replaceable item. With none, nothing changes.
    if(!this.isProduct()) {
        if(this.children.size > 1)
            for (idx in 0 until this.children.size) {
                this.children[idx].consolidate()
            }
        if(this.children.size == 1)
            this.children.first().consolidateSingleItem(replaceableItem)
    } else {
        // The product is added before the replaced item is removed, and only then is its parent
        // reference changed to the new parent.
        replaceableItem.parent.addChild(this) // get parent add as child
        replaceableItem.parent.children.remove(replaceableItem) // remove child from parent
        this.parent = replaceableItem.parent // set parent to be actual parent
    }
}

/**
 * An item counts as corrupted when its only child is disabled.
 */
fun NavigationItem.isCorrupted() : Boolean
        = this.children.size == 1 && this.children.first().type == NavigationItemType.DISABLED

/* get image from first product from navigation */
fun NavigationItem.getImageUrl() : String? {
    // Disabled or corrupted items give no image. Otherwise the first product leaf supplies the
    // URL, and the result is null if there is no product leaf or any link in the chain is null.
    if(this.type == NavigationItemType.DISABLED || this.isCorrupted())
        return null
    return this.leafs.firstOrNull { it.isProduct() }?.productInstanceGroup?.productGroup?.productImageUrl
}

/* Counts children that are neither disabled nor corrupted */
fun NavigationItem.getChildCount() : Int
        = this.children.filter{ it.type != NavigationItemType.DISABLED && !it.isCorrupted()}.size
