/*
 * Shows the warranty address form. The fragment inflates a data-bound layout, builds an
 * AddressEntryViewModel for the AddressOf in its arguments, and binds it as vm. The state spinner
 * and the city field's keyboard action are wired by hand here. The view model calls back through
 * setState and is registered as the host activity's listener on each resume. Saved state is passed
 * to the view model to save and restore.
 */
package com.galrero.contractor.ui.warranty.address_entry

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.R
import com.galrero.contractor.analytics.TrackableFragment
import com.galrero.contractor.auth.managers.AuthStateManager
import com.galrero.contractor.databinding.FragmentAddressEntryBinding
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity
import com.galrero.contractor.webservices.managers.UserManager
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager
import com.galrero.contractor.webservices.models.WarrantyAddress

import javax.inject.Inject

class AddressEntryFragment : TrackableFragment(), AddressEntryView {

    @Inject
    lateinit var authStateManager: AuthStateManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var registrationManager: WarrantyRegistrationManager

    private lateinit var viewModel: AddressEntryViewModel

    private lateinit var adapter: StateAdapter

    override fun getTrackingTag(): String {
        return AddressEntryFragment.TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injects the three managers; this must run before onCreateView, which passes them to the
        // view model.
        ContractorApplication.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentAddressEntryBinding>(
                inflater,
                R.layout.fragment_address_entry,
                container,
                false
            )

        // Needs the argument that newInstance stores; without it the non-null cast throws.
        val addressOf = arguments?.get(KEY_ADDRESS_OF) as WarrantyAddress.AddressOf
        // The fragment passes itself as the AddressEntryView so the view model can call setState.
        viewModel = AddressEntryViewModel(
            addressOf,
            registrationManager,
            userManager,
            authStateManager,
            activity!!,
            this
        )
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter holds the placeholder at position 0, then every abbreviation from
        // getStatesAndTerritories.
        adapter = StateAdapter(context, WarrantyAddress.State.getStatesAndTerritories())
        view!!.findViewById<Spinner>(R.id.stateSpinner).adapter = adapter

        view!!.findViewById<Spinner>(R.id.stateSpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // ignore first item 'Select State'
                if (position != 0) {
                    // The spinner shows abbreviations, so the selected text maps back to a State;
                    // model.state stays null until a real state is picked.
                    viewModel.model.state = WarrantyAddress.State.fromAbbreviation(
                        view!!.findViewById<Spinner>(R.id.stateSpinner).selectedItem as String
                    )
                    view!!.findViewById<EditText>(R.id.phoneEntry).requestFocus()
                }
            }
        }
        view!!.findViewById<EditText>(R.id.cityEntry).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Returning true consumes every editor action on the city field, not only Next.
            override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard()
                    view?.clearFocus()
                    // Focuses the spinner and opens its dropdown, so Next on the city field leads
                    // straight into choosing a state.
                    this@AddressEntryFragment.view!!.findViewById<Spinner>(R.id.stateSpinner).requestFocus()
                    this@AddressEntryFragment.view!!.findViewById<Spinner>(R.id.stateSpinner).performClick()
                }
                return true
            }
        })

        // A restored fragment reloads the form from the bundle; only a fresh one calls
        // onViewCreated on the view model.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState)
        } else {
            viewModel.onViewCreated()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveInstanceState(outState)

        super.onSaveInstanceState(outState)
    }

    /**
     * Selects the row whose text equals the abbreviation; because of the placeholder, state i of
     * the list is at position i + 1. A new selection also fires the listener above, which stores
     * the state again and focuses the phone field.
     */
    override fun setState(state: WarrantyAddress.State) {
        view!!.findViewById<Spinner>(R.id.stateSpinner)
            .setSelection(adapter.getPosition(state.abbreviation))
    }

    override fun onResume() {
        // The host must be a WarrantyRegistrationActivity, or the cast below throws.
        super.onResume()

        // sets a listener for when the user accepts requesting permissions
        (activity as WarrantyRegistrationActivity).listener = viewModel

        viewModel.onResume()
    }

    private fun hideKeyboard() {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // token is null when no view has focus
        val currentFocusedView = activity?.currentFocus
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly opened it.
        inputManager.hideSoftInputFromWindow(currentFocusedView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    companion object {

        val TAG = "AddressEntryFragment"

        val KEY_ADDRESS_OF = "KEY_ADDRESS_OF"

        /**
         * onCreateView depends on this argument, stored as a Serializable.
         */
        fun newInstance(addressOf: WarrantyAddress.AddressOf): AddressEntryFragment {
            val args = Bundle()
            args.putSerializable(KEY_ADDRESS_OF, addressOf)

            val fragment = AddressEntryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
