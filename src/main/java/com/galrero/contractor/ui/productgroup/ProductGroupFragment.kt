/*
 * Shows one product group: the fragment builds a ProductGroupViewModel from a ProductInstanceGroup
 * taken from its arguments or saved state, binds it to the layout, and offers public methods that
 * fill expandable certification and document sections. Each document row has a PlusMinusButton
 * kept in buttonMap and kept in step with CartManager, and the header shows either add-all or
 * remove-all depending on the cart. Tapping a row downloads the PDF on an IO thread into the cache
 * directory, exposes it through FileProvider and opens a viewer. createDocumentsListView must run
 * before updateAllDocumentStatusesView or resolveAddRemoveAllButtonVisibility, since those read
 * the lateinit documentHeader and buttonMap.
 */
package com.galrero.contractor.ui.productgroup

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.databinding.FragmentProductGroupBinding
import com.galrero.contractor.ui.cart.CartManager
import com.galrero.contractor.views.ExpandableLayout
import com.galrero.contractor.views.PlusMinusButton
import com.galrero.contractor.webservices.managers.ProductManager
import com.galrero.contractor.webservices.models.Certification
import com.galrero.contractor.webservices.models.DocumentMetaData
import com.galrero.contractor.webservices.models.ProductInstanceGroup
import com.squareup.picasso.Picasso
import com.stablekernel.standardlib.ErrorHandler
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

class ProductGroupFragment : TrackableFragment() {

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var productManager: ProductManager

    private lateinit var viewModel: ProductGroupViewModel
    /**
     * Keyed by DocumentMetaData, so two equal documents share one entry and the later button
     * replaces the earlier; it is replaced on each createDocumentsListView call.
     */
    private lateinit var buttonMap: HashMap<DocumentMetaData,PlusMinusButton>
    private lateinit var documentHeader: View
    var scrollBounds: Rect? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because handleArguments passes cartManager and authManager
        // into the view model and reading an unset lateinit throws.
        ContractorApplication.getComponent().inject(this)

        // When bundle is passed, proceed to handle it.
        if(arguments != null ) {
            // Arguments win over saved state; if both are null, handleArguments throws
            // IllegalStateException.
            handleArguments(arguments)
        } else {
            handleArguments(savedInstanceState)
        }

        // Define a rect to hold the bounds for our scroll view.
        scrollBounds = Rect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView depends on onCreate having set viewModel; the root is not attached here
        // because the fragment manager adds it.
        val binding = DataBindingUtil.inflate<FragmentProductGroupBinding>(layoutInflater, R.layout.fragment_product_group, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated(view, savedInstanceState)
    }

    override fun getTrackingTag(): String {
        return TAG
    }

    private fun handleArguments(bundle: Bundle?) {
        val productInstanceGroup: ProductInstanceGroup

        if (bundle == null) {
            throw IllegalStateException()
        }

        if(bundle.containsKey(PAYLOAD)) {
            // The cast throws ClassCastException if PAYLOAD holds something other than a
            // ProductInstanceGroup.
            productInstanceGroup = bundle.getSerializable(PAYLOAD) as ProductInstanceGroup
        } else {
            // If the group wasn't explicitly supplied (e.g. in a payload),
            // derive it from the arguments passed into the fragment.
            val pdUri = Uri.parse(bundle.getString("ARG_FRAGMENT"))
            val gson = Gson()
            // The JSON is whatever follows the scheme in the ARG_FRAGMENT string, e.g. "x:{...}"
            // yields the text "{...}" after the first colon.
            productInstanceGroup = gson.fromJson(pdUri.schemeSpecificPart, ProductInstanceGroup::class.java)
        }

        // Acquire ProductInstance and ProductGroup from ProductInstanceGroup.
        val productGroup = productInstanceGroup.productGroup
        val productInstance = productInstanceGroup.productInstance

        // Initialize a new ViewModel.
        viewModel = ProductGroupViewModel(this, productGroup, productInstance,
                cartManager, authManager)
    }

    fun createCertificationsListView(certifications: List<Certification>) {

        for (certification in certifications) {
            // The parent is passed only so the row gets proper layout params; it is added
            // explicitly afterwards.
            val certificationLayout = LayoutInflater.from(activity).inflate(R.layout.certifications_list_item, view!!.findViewById<ExpandableLayout>(R.id.certificationsLayout), false) as LinearLayout
            val certificationText = certificationLayout.findViewById<TextView>(R.id.certifications_list_item_text)
            certificationText.text = certification.displayName

            // Picasso loads the icon asynchronously, so the row appears before its image.
            Picasso.with(activity)
                    .load(certification.iconUrl)
                    .noFade()
                    .into(certificationLayout.findViewById<ImageView>(R.id.certification_icon))

            view!!.findViewById<ExpandableLayout>(R.id.certificationsLayout).addView(certificationLayout)
        }
    }

    fun createDocumentsListView(documents: List<DocumentMetaData>) {

        val inflater = LayoutInflater.from(activity)

        // Inflate and add the header to the list of documents.
        documentHeader = inflater.inflate(R.layout.documents_header, view!!.findViewById<ExpandableLayout>(R.id.documentsLayout), false)
        view!!.findViewById<ExpandableLayout>(R.id.documentsLayout).addView(documentHeader)

        buttonMap = HashMap()

        // Align elements and listeners with the given header layout.
        documentHeader.findViewById<TextView>(R.id.documentsAddAllView).setOnClickListener { viewModel.addAllClicked() }
        documentHeader.findViewById<TextView>(R.id.documentsRemoveAllView).setOnClickListener { viewModel.removeAllClicked() }

        for (document in documents) {
            val documentItemLayout = LayoutInflater.from(activity).inflate(R.layout.documents_list_item, view!!.findViewById<ExpandableLayout>(R.id.documentsLayout), false) as LinearLayout
            val documentTitle = documentItemLayout.findViewById<TextView>(R.id.productsSublistItem)

            documentTitle.text = document.documentTitle
            val addRemoveDocument = documentItemLayout.findViewById<PlusMinusButton>(R.id.document_add_remove)
            // Passes true when the document is not in the group's cart list, including when that
            // list is null, since null compared with true is not equal.
            addRemoveDocument.setValue(cartManager.getProductGroupDocuments(viewModel.productGroup)?.contains(document) != true)
            addRemoveDocument.setOnClickListener {
                viewModel.addOrRemovedClicked(it as PlusMinusButton, document)
            }

            // Each row registers its own listener, so a removal reaches the view model together
            // with this row's document and button for comparison.
            cartManager.addCartDocumentListener(object : CartManager.CartDocumentListener {
                override fun onDocumentRemoved(data: DocumentMetaData) {
                    viewModel.onCartDocumentRemoved(data, document, addRemoveDocument)
                }
            })

            buttonMap.put(document, addRemoveDocument)

            // Open the document when its row is clicked.
            documentItemLayout.setOnClickListener {
                onDocumentClick(document)
            }
            view!!.findViewById<ExpandableLayout>(R.id.documentsLayout).addView(documentItemLayout)
        }

        val docs = cartManager.getProductGroupDocuments(viewModel.productGroup)
        var containsAllDocuments = false
        docs?.let {
            // Only counts are compared: with 3 rows and 3 cart documents remove-all is shown; with
            // 2 cart documents add-all is shown.
            if(buttonMap.size == docs.size) {
                containsAllDocuments = true
            }

        }


        resolveAddRemoveAllButtonVisibility(containsAllDocuments)
    }

    private fun onDocumentClick(document: DocumentMetaData) {
        trackAction("View pdf")

        // Emits a single content Uri and completes, or signals one error.
        Observable.create(ObservableOnSubscribe<Uri> {
            try {
                // Create a standard OkHttp client to fetch our file contents.
                val client = OkHttpClient()
                // Construct a GET request to our provided pdf URL.
                val request = Request.Builder()
                        .url(URL(document.documentUrl))
                        .build()

                // Execute a call to the request and download the response.
                val file = File(context!!.cacheDir, Uri.parse(document.documentUrl).lastPathSegment)
                // Streams the response body straight to disk; both streams are closed by use even
                // when copying fails.
                client.newCall(request).execute().body()!!.byteStream().use { body -> file.outputStream().use { body.copyTo(it) } }

                // The authority must match the FileProvider the app declares, or getUriForFile
                // throws.
                it.onNext(FileProvider.getUriForFile(context!!, "com.galrero.contractor.fileprovider", file))
                it.onComplete()
            } catch (exception: IOException) {
                it.onError(exception)
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showPdf(it)
                }, { exception ->
                    handleFailedPdf(exception)
                })
    }

    private fun handleFailedPdf(throwable: Throwable) {
        // This comes from showPdf when no app can view PDFs; RxJava's lambda subscriber passes
        // errors thrown in onNext to the error callback.
        if(throwable is ActivityNotFoundException) {
            ErrorHandler.handleError(activity, resources.getString(R.string.no_pdf_viewer_found), throwable)
        } else {
            ErrorHandler.handleError(activity, throwable.localizedMessage, throwable)
        }

        trackError("Failed to load pdf")
    }

    private fun showPdf(downloadedPdf: Uri) {
        val target = Intent(Intent.ACTION_VIEW)
        target.type = "application/pdf"
        target.setDataAndType(downloadedPdf, "application/pdf")
        // Without this grant the viewer cannot read the content Uri.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity?.startActivity(target)
    }

    fun updateAllDocumentStatusesView(isAdding: Boolean) {
        var containsDocuments = false
        // Unlike createDocumentsListView, this checks only that the cart list is non-empty, not
        // that it holds every row.
        cartManager.getProductGroupDocuments(viewModel.productGroup)?.let {
            if(it.size > 0) {
                containsDocuments = true
            }
        }
        resolveAddRemoveAllButtonVisibility(containsDocuments)

        // Set all icons to current state.
        for(entry in buttonMap) {
            // Every button gets the opposite of isAdding, e.g. add-all sets false, matching the
            // value createDocumentsListView gives documents already in the cart.
            entry.value.setValue(!isAdding)
        }
    }

    fun resolveAddRemoveAllButtonVisibility(containsDocument: Boolean) {
        // The two header actions are mutually exclusive: exactly one is visible.
        documentHeader.findViewById<TextView>(R.id.documentsAddAllView).visibility = if(containsDocument) View.GONE else View.VISIBLE
        documentHeader.findViewById<TextView>(R.id.documentsRemoveAllView).visibility = if(containsDocument) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // If the warranty registration succeeded, mark the product instance as registered
        if(requestCode == REQUEST_WARRANTY_REGISTERED && resultCode == Activity.RESULT_OK) {
            // Marks the instance in place, then notifyChange makes the bound layout re-read the
            // view model.
            viewModel.productInstance?.let { it.isWarrantyRegistered = true }
            viewModel.notifyChange()
        }
    }

    companion object {
        const val PAYLOAD = "ProductGroupFragment.PAYLOAD"
        /**
         * Request code that onActivityResult matches to recognise the warranty registration
         * result.
         */
        const val REQUEST_WARRANTY_REGISTERED = 8173
        private val TAG = "ProductGroupFragment"
    }
}
