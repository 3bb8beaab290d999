/*
 * Looks up a product by a scanned barcode or a typed serial number, then either opens the product
 * screens or hands the product back to the caller, depending on the flag given to newInstance.
 * Scanning, the keyboard search action and the search button all end in
 * performEquipmentSerialSearch, which asks ProductManager for the search response and warranty and
 * passes the pair to parseProductResponse. A single match gets its product group before
 * navigating, and several matches go to MultipleResultsFragment. Failures open
 * QRScanErrorDialogFragment aimed back at this fragment, and its result resumes the paused camera.
 * All requests share one CompositeDisposable, which is cleared in onDestroyView.
 */
package com.galrero.contractor.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.databinding.FragmentQrScanBinding
import com.galrero.contractor.extensions.navigateToProductScreen
import com.galrero.contractor.extensions.navigateWithProductInstanceGroup
import com.galrero.contractor.extensions.returnResult
import com.galrero.contractor.ui.dialog.QRScanErrorDialogFragment
import com.galrero.contractor.webservices.managers.ProductManager
import com.galrero.contractor.webservices.models.ProductInstanceGroup
import com.galrero.contractor.webservices.objects.ProductSearchResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_qr_scan.*

import org.json.JSONArray
import org.json.JSONObject

class QRScanFragment : TrackableFragment() {
    @Inject
    lateinit var productManager: ProductManager

    /**
     * Set once in onCreate from the arguments. When true, a finished lookup calls returnResult
     * instead of navigating, and the flag is passed on to MultipleResultsFragment.
     */
    private var isReturningResult = false
    /**
     * Torch state as toggled by torchButton; false means the torch is off, which is also the
     * starting state.
     */
    private var isActivated: Boolean = false
    /**
     * Holds every search subscription so that onDestroyView can drop them all together.
     */
    private val disposables = CompositeDisposable()

    override fun getTrackingTag(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false, so a fragment built without newInstance
        // navigates rather than returning a result.
        isReturningResult = arguments?.getBoolean(KEY_IS_RETURNING) ?: false
        // Must run before any search, since productManager is lateinit and is first read in
        // performEquipmentSerialSearch.
        ContractorApplication.getComponent().inject(this)

        trackViewed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentQrScanBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchBackButton.setOnClickListener {
            // Pops one back-stack entry if there is one; with an empty stack the whole activity is
            // closed.
            if (fragmentManager?.backStackEntryCount!! > 0)
                fragmentManager?.popBackStack()
            else
                activity?.finish()
        }

        // Only the IME search action with non-empty text starts a search and consumes the event;
        // anything else returns false so default handling goes on.
        serialSearchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && serialSearchEditText.text.isNotEmpty()) {
                performEquipmentSerialSearch(serialSearchEditText.text.toString())
                return@OnEditorActionListener true
            }

            false
        })

        // Tapping the right-hand compound drawable clears the field
        serialSearchEditText.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {

                    // Index 2 is the right drawable in compoundDrawables' left, top, right, bottom
                    // order. With right at 1000 and a 48-pixel-wide drawable, a release at x 952
                    // or more clears the text.
                    if (event.rawX >= serialSearchEditText.right - serialSearchEditText.compoundDrawables[QRScanFragment.DRAWABLE_RIGHT].bounds.width()) {
                        serialSearchEditText.setText("")

                        return true
                    }
                }
                return false
            }
        })

        searchButton.setOnClickListener {
            if (serialSearchEditText.text.isNotEmpty()) {
                // Stays disabled until resetQRScannerView re-enables it when the request ends, so
                // repeat taps can't start parallel searches.
                searchButton!!.isEnabled = false
                performEquipmentSerialSearch(serialSearchEditText.text.toString())
            }
        }

        barcodeSurface.setStatusText(getString(R.string.empty_string))
        // Calls back on every decode; handleScanResult pauses the surface, so no more results
        // arrive until it is resumed.
        barcodeSurface.decodeContinuous(object:BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Any other format is ignored and continuous decoding carries on.
                if (result.barcodeFormat == BarcodeFormat.QR_CODE ||
                    result.barcodeFormat == BarcodeFormat.CODABAR ||
                    result.barcodeFormat == BarcodeFormat.CODE_128 ||
                    result.barcodeFormat == BarcodeFormat.CODE_39 ||
                    result.barcodeFormat == BarcodeFormat.CODE_93 ||
                    result.barcodeFormat == BarcodeFormat.EAN_13 ||
                    result.barcodeFormat == BarcodeFormat.EAN_8) {

                    // The lock holds for the lookup; resetQRScannerView restores full-user
                    // orientation when the request terminates.
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    handleScanResult(result.toString())
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        })

        barcodeSurface.setOnClickListener {
            setKeyboardHidden(true)
        }
        torchButton.setOnClickListener {
            if (isActivated) {
                isActivated = false
                barcodeSurface.setTorchOff()
            }
            else {
                isActivated = true
                barcodeSurface.setTorchOn()
            }
        }
    }

    override fun onResume() {
        // The camera runs only while the fragment is resumed, matching pause in onPause.
        barcodeSurface.resume()
        super.onResume()
    }

    override fun onPause() {
        barcodeSurface.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() disposes pending requests so their callbacks no longer touch this fragment's
        // views, and it leaves the container usable.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_SCAN_ERROR is the code set in presentScanErrorDialog; the dialog's reply
        // restarts the scanner that handleScanResult paused.
        if (requestCode == REQUEST_SCAN_ERROR)
            barcodeSurface.resume()
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleScanResult(rawResult: String) {
        // Pausing first stops further decodes from starting a second lookup while this one runs.
        barcodeSurface.pause()
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VIBRATE_DURATION is in milliseconds, so this buzzes for 300 ms as scan feedback.
        vibrator.vibrate(VIBRATE_DURATION.toLong())
        // Codes without the host, such as plain barcodes, are searched with their full text.
        var serialNumber = rawResult

        // QR codes carry a URL; the serial number follows at a fixed offset
        if (serialNumber.contains(QR_CODE_HOST))
            // drop(SERIAL_NUMBER_INDEX) keeps everything from index 40 on, so a 50-character
            // result yields its last 10 characters. A result that contains the host but is not
            // longer than 40 characters leaves nothing, which counts as unrecognized.
            serialNumber = serialNumber.drop(SERIAL_NUMBER_INDEX)
        if (serialNumber.isEmpty()) {
            val message = getString(R.string.unrecognized_qr_code_error)
            // Returns with the scanner still paused; it resumes only when the dialog reports back.
            presentScanErrorDialog(message)
            return
        }

        // The trim removes leading and trailing characters at or below a space, so control
        // characters go too.
        performEquipmentSerialSearch(serialNumber.trim { it <= ' ' })
    }

    private fun performEquipmentSerialSearch(serialNumber: String) {
        scanProgressBar.visibility = View.VISIBLE

        // doOnTerminate runs on both success and error, so the progress bar, button, orientation
        // and keyboard reset whatever the outcome.
        disposables.add(productManager.getProductSearchResponseAndWarranty(serialNumber)
            .doOnTerminate { resetQRScannerView() }
            .subscribe(
                {
                     parseProductResponse(serialNumber, it)
                },
                {
                    handleSearchRequestError(it)
                }
            ))
    }

    private fun resetQRScannerView() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        scanProgressBar.visibility = View.GONE
        searchButton.isEnabled = true
        setKeyboardHidden(true)
    }

    /**
     * first is the search response, second is the product instance group that gets filled in and
     * handed on.
     */
    private fun parseProductResponse(serialNumber: String, pair: Pair<ProductSearchResponse, ProductInstanceGroup>) {
        val productInstanceGroup = pair.second
        val productSearchResponse = pair.first
        val hasMultipleMatches = productSearchResponse.hasMultipleMatches()

        if (!hasMultipleMatches) {
            val productInstance = productInstanceGroup.productInstance

            // Local lookup by product id; a null result falls back to a network request by serial
            // number.
            var productGroup = productManager.getProductGroupByProductId(productInstance?.productId)
            if (productGroup == null) {
                try {
                    // The catch covers exceptions thrown while the request is built or subscribed,
                    // which the error callback would not see.
                    disposables.add(productManager.getProductGroupWithSerialNumber(serialNumber).subscribe({ group ->
                        productInstanceGroup.productGroup = group
                        if (!isReturningResult)
                            navigateWithProductInstanceGroup(this, productSearchResponse, productInstanceGroup, fragmentManager)
                        else
                            returnResult(this, productInstanceGroup)
                    }, { handleError(it) }))
                } catch (e: Throwable) {
                    handleError(e)
                }

            } else {
                productInstanceGroup.productGroup = productGroup

                // The parts lookup only adds a URL: both its success and its error callbacks go on
                // to navigate or return, and on error commercialPartsUrl is left unchanged.
                disposables.add(productManager.productService
                    .fetchCommercialPartsBySerialNumber(serialNumber, "Ruud")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            productInstanceGroup.productInstance?.commercialPartsUrl = it.url
                            if (!isReturningResult)
                                navigateWithProductInstanceGroup(this, productSearchResponse, productInstanceGroup, fragmentManager)
                            else
                                returnResult(this, productInstanceGroup)
                        },
                        {
                            if (!isReturningResult)
                                navigateWithProductInstanceGroup(this, productSearchResponse, productInstanceGroup, fragmentManager)
                            else
                                returnResult(this, productInstanceGroup)
                        }
                    ))
            }
        } else
            navigateToProductScreen(this, MultipleResultsFragment.newInstance(productSearchResponse, productInstanceGroup, isReturningResult), null, fragmentManager)
    }


    /**
     * HTTP errors show a message from the response body; other errors show their own message, or
     * the generic text when it is null.
     */
    private fun handleSearchRequestError(e: Throwable) {
        if (e is HttpException) {
            val body = e.response().errorBody()
            val errorMessage = try {
                // The error body must be a JSON object with a non-empty "ErrorList" array, and
                // only its first entry is shown. Any other body shows the generic error text.
                val array = JSONObject(body?.string()).get("ErrorList") as JSONArray
                array[0].toString()
            } catch (jsonException: Exception) {
                resources.getString(R.string.something_wrong)
            }
            presentScanErrorDialog(errorMessage)
        } else {
            var message = e.message
            if (message == null) {
                message = resources.getString(R.string.something_wrong)
            }
            presentScanErrorDialog(message!!)
        }

    }


    private fun presentScanErrorDialog(error: String) {
        val qrScanErrorDialogFragment = QRScanErrorDialogFragment.newInstance(error)
        // The target and request code send the dialog's result to onActivityResult here.
        qrScanErrorDialogFragment.setTargetFragment(this@QRScanFragment, REQUEST_SCAN_ERROR)
        qrScanErrorDialogFragment.show(fragmentManager, TAG)
    }

    /**
     * Only hiding is handled; false does nothing. The keyboard is hidden only when the IME is
     * accepting text and some view has focus.
     */
    private fun setKeyboardHidden(hidden: Boolean) {
        if (hidden) {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isAcceptingText) {
                if (activity?.currentFocus != null)
                    inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
            }
        }
    }

    companion object {

        private val TAG = QRScanFragment::class.java.simpleName
        /**
         * Argument key read in onCreate and written by newInstance.
         */
        private const val KEY_IS_RETURNING = "KEY_IS_RETURNING_RESULT"

        /**
         * A scan result containing this text is treated as a URL and cut at SERIAL_NUMBER_INDEX.
         */
        private const val QR_CODE_HOST = "http://qr.scanhost.example"
        private const val VIBRATE_DURATION = 300

        private const val SERIAL_NUMBER_INDEX = 40
        private const val DRAWABLE_RIGHT = 2
        /**
         * Request code for the error dialog, checked in onActivityResult.
         */
        private const val REQUEST_SCAN_ERROR = 9182

        /**
         * Factory that stores isReturningResult in the arguments, so the flag is read again when
         * the fragment is recreated.
         */
        fun newInstance(isReturningResult: Boolean): QRScanFragment {
            val fragment = QRScanFragment()

            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_RETURNING, isReturningResult)
            fragment.arguments = bundle

            return fragment
        }
    }
}
