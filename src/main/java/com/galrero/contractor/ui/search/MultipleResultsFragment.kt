/*
 * Shows the extra product matches from a search as a tappable list and, when one is picked, finds
 * its product group, then either moves to the next screen or hands the result back. newInstance
 * packs the search response, the product instance group and a return flag into arguments, and
 * onCreate unpacks them after injecting ProductManager. onViewCreated builds a ResultsAdapter over
 * the additional matches, and each row's click calls navigateToProductGroupScreen. That method
 * writes the chosen product id into the shared productInstanceGroup and uses a known group or
 * fetches one by serial number; onDestroy disposes a fetch still pending.
 */
package com.galrero.contractor.ui.search

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.extensions.navigateWithProductInstanceGroup
import com.galrero.contractor.extensions.returnResult
import com.galrero.contractor.webservices.managers.ProductManager
import com.galrero.contractor.webservices.models.ProductGroup
import com.galrero.contractor.webservices.models.ProductInstanceGroup
import com.galrero.contractor.webservices.models.ProductMatch
import com.galrero.contractor.webservices.objects.ProductSearchResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MultipleResultsFragment : TrackableFragment() {

    companion object {

        private const val ARG_RESULTS = "ARG_RESULTS"
        private const val ARG_INSTANCE = "ARG_INSTANCE"
        private const val ARG_IS_RETURNING_RESULT = "ARG_IS_RETURNING_RESULT"

        private const val TAG = "MultipleResultsFragment"

        /**
         * Values are stored as serializable arguments so they survive recreation; onCreate reads
         * back the same three keys.
         */
        fun newInstance(productSearchResponse: ProductSearchResponse,
                        productInstanceGroup: ProductInstanceGroup,
                        isReturningResult: Boolean): MultipleResultsFragment {
            val fragment = MultipleResultsFragment()
            val args = Bundle()
            args.putSerializable(ARG_RESULTS, productSearchResponse)
            args.putSerializable(ARG_INSTANCE, productInstanceGroup)
            args.putBoolean(ARG_IS_RETURNING_RESULT, isReturningResult)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var searchResults: ProductSearchResponse
    private lateinit var productInstanceGroup: ProductInstanceGroup
    private var isReturningResult: Boolean = false
    /**
     * Holds the current group fetch so onDestroy can dispose it; a later tap replaces the
     * reference.
     */
    private var groupRequest: Disposable? = null

    @Inject
    internal lateinit var productManager: ProductManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ContractorApplication.getComponent().inject(this)
        // Keeps this instance, with its fields and pending fetch, across configuration changes
        // instead of rebuilding it.
        retainInstance = true

        // The !! means the fragment must be built through newInstance; without arguments this
        // throws.
        searchResults = arguments!!.getSerializable(ARG_RESULTS) as ProductSearchResponse
        productInstanceGroup = arguments!!.getSerializable(ARG_INSTANCE) as ProductInstanceGroup
        isReturningResult = arguments!!.getBoolean(ARG_IS_RETURNING_RESULT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_multiple_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<ImageButton>(R.id.searchBackButton).setOnClickListener { fragmentManager!!.popBackStack() }

        // A null match list is shown as an empty list rather than failing.
        val additionalProductMatches = searchResults.additionalProductMatches ?: emptyList()

        val resultsAdapter = ResultsAdapter(additionalProductMatches)

        this.view!!.findViewById<RecyclerView>(R.id.resultsRecyclerView)
                .apply { layoutManager = LinearLayoutManager(activity) }
        this.view!!.findViewById<RecyclerView>(R.id.resultsRecyclerView)
                .apply { adapter = resultsAdapter }
    }

    override fun onDestroy() {
        groupRequest?.dispose()
        super.onDestroy()
    }

    override fun getTrackingTag(): String {
        return TAG
    }

    /**
     * Adapter positions index straight into the match list, which is fixed when the adapter is
     * built.
     */
    private inner class ResultsAdapter(private val searchResults: List<ProductMatch>) : RecyclerView.Adapter<ResultViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            return ResultViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            holder.bind(searchResults[position])
        }

        override fun getItemCount(): Int {
            return searchResults.size
        }
    }

    /**
     * bind resets both the text and the click listener, so a recycled row always acts on the match
     * it currently shows.
     */
    protected inner class ResultViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)) {
        fun bind(productMatch: ProductMatch) {
            itemView.findViewById<TextView>(R.id.productResultTextView).text = productMatch.marketingModel
            itemView.findViewById<TextView>(R.id.productResultTextView).setOnClickListener {
                navigateToProductGroupScreen(productMatch)
            }
        }
    }

    /**
     * productInstanceGroup is changed in place and then passed on. If productInstance is null, no
     * id is written and the lookup below receives null.
     */
    fun navigateToProductGroupScreen(productMatch: ProductMatch) {
        // Wraps only the chosen match in a new response for the next screen; this local hides the
        // field of the same name.
        val searchResults = ProductSearchResponse(productMatch)
        productInstanceGroup.productInstance?.productId = productMatch.productId
        val productGroup = productManager.getProductGroupByProductId(productInstanceGroup.productInstance?.productId)
        // A null result means no group is known for this id, so one is fetched by the instance's
        // serial number.
        if (productGroup == null) {
            // Catches exceptions thrown while starting the fetch, including the !! on a null
            // serial number; a failed fetch goes to the same handler.
            try {
                groupRequest = productManager.getProductGroupWithSerialNumber(productInstanceGroup.productInstance?.serialNumber!!)
                        .subscribe(Consumer<ProductGroup> {
                            // The group is stored before branching so both the navigate and return
                            // paths carry it.
                            productInstanceGroup.productGroup = it
                            // isReturningResult chooses between opening the next screen and giving
                            // the completed group back to the caller.
                            if (!isReturningResult) {
                                navigateWithProductInstanceGroup(this@MultipleResultsFragment, searchResults, productInstanceGroup, fragmentManager)
                            } else {
                                returnResult(this, productInstanceGroup)
                            }
                        }, Consumer<Throwable> { handleError(it) })
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
        } else {
            // Known-group path: does the same as the fetch callback, but at once and on the
            // calling thread.
            productInstanceGroup.productGroup = productGroup
            if (!isReturningResult) {
                navigateWithProductInstanceGroup(this, searchResults, productInstanceGroup, fragmentManager)
            } else {
                returnResult(this, productInstanceGroup)
            }
        }
    }
}
