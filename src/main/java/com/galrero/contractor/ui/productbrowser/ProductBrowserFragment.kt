/*
 * Hosts the product browser screen by creating one view model per fragment instance, binding it to
 * the layout and laying out the recycler as a grid of cards. Once the view exists it attaches the
 * view model's adapter, starts the view model, then pushes header visibility and texts into the
 * views through subscriptions held until the view is destroyed.
 */
package com.galrero.contractor.ui.productbrowser

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.databinding.FragmentProductBrowserBinding
import com.galrero.contractor.utils.DimenUtil
import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_product_browser.*

class ProductBrowserFragment : TrackableFragment() {

    companion object {
        private val TAG = "ProductBrowserFragment"

        fun newInstance() = ProductBrowserFragment()
    }

    lateinit private var viewModel: ProductBrowserViewModel
    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than in onCreateView so the same view model, and its current item,
        // outlives a recreated view.
        viewModel = ProductBrowserViewModel(activity!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProductBrowserBinding.inflate(inflater)
        binding.vm = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productRecycler.layoutManager = context!!.run {
            val width = DimenUtil(this).screenWidth
            val cardWidth = resources.getDimension(R.dimen.product_card_width).toInt()
            // Column count is screen width over card width, truncated; for example 1080 px over
            // 300 px gives 3 columns.
            GridLayoutManager(this, width / cardWidth)
        }
        productRecycler.adapter = viewModel.productAdapter

        // The subjects are BehaviorSubjects, so values emitted here still reach the subscriptions
        // made just below.
        viewModel.initialize()

        subscriptions.add(viewModel.headerVisibility
                .subscribe {
                    parentLayout.visibility = it
                })
        subscriptions.add(viewModel.parentText
                .subscribe {
                    parentTextView.text = it
                })
        subscriptions.add(viewModel.currentText
                .subscribe {
                    currentTextView.text = it
                })
    }

    override fun onDestroyView() {
        // clear disposes the view bindings but keeps the container usable for the next
        // onViewCreated.
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun getTrackingTag(): String = TAG
}
