package com.galrero.contractor.webservices.managers

import android.content.Context

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.ui.navigation.NavigationItem
import com.galrero.contractor.ui.navigation.NavigationItemType
import com.galrero.contractor.webservices.models.Category
import com.galrero.contractor.webservices.models.Product
import com.galrero.contractor.webservices.models.ProductGroup
import com.galrero.contractor.webservices.models.ProductInstance
import com.galrero.contractor.webservices.models.ProductInstanceGroup
import com.galrero.contractor.webservices.objects.CertificationsResponse
import com.galrero.contractor.webservices.objects.DocumentsResponse
import com.galrero.contractor.webservices.objects.ProductSearchResponse
import com.galrero.contractor.webservices.objects.WarrantyResponse
import com.galrero.contractor.webservices.services.ProductWebService
import com.stablekernel.standardlib.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

/**
 * This manager contains product-related business logic
 */
class ProductManager(
        val context: Context
) {

    @Inject
    internal lateinit var persistenceManager: PersistenceManager

    @Inject
    internal lateinit var productService: ProductWebService

    private val navigationItemList = mutableListOf<NavigationItem>()

    init {
        // Injection runs in init, so both lateinit fields are set before any member uses them.
        ContractorApplication.getComponent().inject(this)
    }

    /**
     * Get a list of searchable content based on the product items
     */
    val searchableContent: List<Pair<NavigationItem, List<String>>>
        get() = navigationItemList.map {
            // A new item is built from the group name, URL and SSO flag. The productInstanceGroup
            // is assigned by reference, not copied.
            val navigationItem = NavigationItem(
                    it.productInstanceGroup.productGroup?.groupName,
                    it.url,
                    it.isSSO
            ).apply {
                productInstanceGroup = it.productInstanceGroup
            }

            Pair(navigationItem,
                    mutableListOf<String?>().apply {
                        // Null features, specifications, titles or names are dropped by
                        // filterNotNull, so the list may be empty.
                        add(it.productInstanceGroup.productGroup?.features)
                        add(it.productInstanceGroup.productGroup?.specifications)
                        it.productInstanceGroup.productGroup?.documents?.forEach { add(it.documentTitle) }
                        it.productInstanceGroup.productGroup?.certifications?.forEach { add(it.displayName) }
                    }.filterNotNull())
        }.toList()

    /**
     * Fetch the products from the web service and then convert the list of
     * Category to a NavigationItem
     */
    fun fetchProducts(): Observable<List<NavigationItem>> {
        // doOnError only logs; the error still reaches the subscriber.
        return productService.fetchProducts()
                .doOnError { this.handleError(it) }
                .map { response ->
                    navigationItemList.clear()
                    val waterHeaterNavigationItem = NavigationItem(context.getString(R.string.category_water_heater), NavigationItemType.CHILD).apply {
                        // Each product group is also appended to navigationItemList, emptied
                        // above so that a new fetch replaces the previous one's groups.
                        // searchableContent and getProductGroupByProductId stay empty until this
                        // map has run.
                        children = generateNavigationItems(response.waterHeaterCategories, navigationItemList)
                    }

                    val hvacNavigationItem = NavigationItem(context.getString(R.string.category_hvac), NavigationItemType.CHILD).apply {
                        children = generateNavigationItems(response.airConditionerCategories, navigationItemList)
                    }

                    // Water heaters come first, then HVAC.
                    listOf(waterHeaterNavigationItem, hvacNavigationItem)
                }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns the productGroup which contains a product with the specified productId
     */
    fun getProductGroupByProductId(productId: String?): ProductGroup? {
        return navigationItemList.map { it.productInstanceGroup.productGroup }.find {
            // The comparison is against true because the chain may be null; groups with null
            // products never match.
            it?.products?.any { it.productId == productId } == true
        }
    }

    /**
     * Convert Category to NavigationItem, adding every product group item to navigationItemList
     */
    private fun generateNavigationItems(categoryList: List<Category>, navigationItemList: MutableList<NavigationItem>)
            = categoryList.map { category ->
        val type = if (category.productGroups.isEmpty()) NavigationItemType.DISABLED else NavigationItemType.CHILD

        val navItem = NavigationItem(category.categoryName, type)

        // A category with no groups becomes a DISABLED item with no children.
        category.productGroups.forEach {
            // The category name is written back onto the shared ProductGroup model.
            it.categoryName = category.categoryName
            NavigationItem(NavigationItemType.URL).apply {
                // The instance part is null because browsed groups come from the catalogue, not
                // from a scanned unit.
                productInstanceGroup = ProductInstanceGroup(null, it)
                text = it.groupName
                navItem.addChild(this)
            }.also {
                navigationItemList.add(it)
            }
        }

        navItem
    }

    /**
     * Searches by serial number and builds the product instance group,
     * filling in the warranty details once they arrive
     */
    fun getProductSearchResponseAndWarranty(serialNumber: String): Observable<Pair<ProductSearchResponse, ProductInstanceGroup>> {
        // These locals are assigned in doOnNext before map and flatMap read them. If the search
        // emits nothing, they are never read.
        lateinit var productSearchResponse: ProductSearchResponse
        lateinit var productInstanceGroup: ProductInstanceGroup
        return searchProducts(serialNumber)
                .doOnNext {
                    productSearchResponse = it
                    productInstanceGroup = ProductInstanceGroup().apply {
                        productInstance = ProductInstance(serialNumber).also { productInstance ->
                            val productId = it.additionalProductMatches.firstOrNull {
                                it.brandName?.toLowerCase(Locale.getDefault()) == "ruud".toLowerCase(Locale.getDefault())
                            }?.productId ?: it.productId
                            productInstance.productId = productId
                            productInstance.instanceId = it.instanceId
                            productInstance.modelNumber = it.modelNumber
                            productInstance.proClubPoints = it.proClubPoints
                            productInstance.manufacturingDate = it.manufacturingDate
                            productInstance.isWaterHeater = it.isWaterHeater
                            productInstance.isWarrantyRegistered = it.isWarrantyRegistered
                        }
                        productGroup = ProductGroup().apply {
                            groupName = it.groupName
                            warranty = it.warranty
                            features = it.productCopy
                            modelNumber = it.modelNumber
                        }
                    }
                }.map {
                    // The warranty lookup runs as its own subscription, so the pair is emitted
                    // without waiting for it. The expiration date, certificate URL and registered
                    // flag (until then the search's) are filled in later on the main thread, and a
                    // failed lookup leaves them as they are.
                    searchWarrantyExpiration(serialNumber).subscribe({ response ->
                        productInstanceGroup.productInstance?.warrantyExpirationDate = response.warrantyEndDate
                        productInstanceGroup.productInstance?.certificateUrl = response.certificateUrl
                        // The warranty counts as registered exactly when an end date came back.
                        productInstanceGroup.productInstance?.isWarrantyRegistered = response.warrantyEndDate != null
                    }, {

                    })
                }.flatMap { Observable.just(Pair<ProductSearchResponse, ProductInstanceGroup>(productSearchResponse, productInstanceGroup)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    private fun searchProducts(serialNumber: String): Observable<ProductSearchResponse> {
        return productService.fetchProductsBySerialNumber(serialNumber, "ruud")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns:
     * warranty end date and certificate url for the serial number
     */
    private fun searchWarrantyExpiration(serialNumber: String): Observable<WarrantyResponse> {
        return productService.fetchProductWarrantyBySerialNumber(serialNumber, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Searches by serial number and builds a ProductGroup,
     * followed by requests for the product's documents and certifications
     * which are set on the group when they arrive
     */
    fun getProductGroupWithSerialNumber(serialNumber: String): Observable<ProductGroup> {
        return searchProducts(serialNumber).map {
            ProductGroup().apply {
                groupName = it.groupName
                warranty = it.warranty
                features = it.productCopy
                modelNumber = it.modelNumber
                isWaterHeater = it.isWaterHeater
                products = listOf(Product(it.productId, null))
            }
        }.map {
            // products[0] always exists because the group was built with one product just above.
            // The documents request is not awaited, so the group is emitted before documents are
            // set.
            searchProductDocuments(it.products[0].productId).subscribe({ response ->
                it.documents = response.documents
            }, { handleError(it) })
            it
        }.map {
            // Certifications are set only when this separate request completes, which may be after
            // subscribers receive the group.
            searchProductCertifications(it.products[0].productId).subscribe({ response ->
                it.certifications = response.certificationsFromResponse
            }, { handleError(it) })
            it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns:
     * product documents
     */
    private fun searchProductDocuments(id: String?): Observable<DocumentsResponse> {
        // The id must be non-null; a null productId throws NullPointerException here instead of
        // reaching the service.
        return productService.fetchProductDocumentsById(id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns:
     * product certifications
     */
    private fun searchProductCertifications(id: String?): Observable<CertificationsResponse> {
        return productService.fetchProductCertificationsById(id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Handle errors that occurred when making web service calls
     */
    private fun handleError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    companion object {
        private val TAG = "ProductManager"
        const val PRODUCT_BROWSER = "PRODUCT_BROWSER.cache"
    }

}
