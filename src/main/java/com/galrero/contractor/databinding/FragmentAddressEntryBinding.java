/*
 * Connects the address form in both directions. executeBindings reads vm.header and, from
 * vm.model, each entry's text and error and writes them to the views; eight
 * InverseBindingListeners, attached to the entries as text watchers on the first pass, copy typed
 * text back into the model through its setters. Dirty bit 0x1 means vm was replaced or announced a
 * whole-object change, bit 0x2 means the first pass; both are tested through the 0x3 mask. Only vm
 * is observed, in slot 0, and every later change to mDirtyFlags happens under the lock on this
 * binding.
 */
package com.galrero.contractor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galrero.contractor.R;
import com.galrero.contractor.binding.BindingAdaptersKt;
import com.galrero.contractor.ui.warranty.address_entry.AddressEntryModel;
import com.galrero.contractor.ui.warranty.address_entry.AddressEntryViewModel;

/**
 * Binds fragment_address_entry to an AddressEntryViewModel: each field shows its value and error
 * from vm.model, and typed text flows back into vm.model. The state spinner is driven by the
 * fragment.
 */
public class FragmentAddressEntryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 9 are the tagged views; the spinner is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot 10 sits past the ten tagged views, which is why the constructor asks mapBindings
        // for 11 slots.
        sViewsWithIds.put(R.id.stateSpinner, 10);
    }
    @NonNull
    public final EditText address1Entry;
    @NonNull
    public final EditText address2Entry;
    @NonNull
    public final EditText cityEntry;
    @NonNull
    public final EditText emailEntry;
    @NonNull
    public final EditText firstNameEntry;
    @NonNull
    public final EditText lastNameEntry;
    @NonNull
    public final EditText phoneEntry;
    /**
     * No expression reads or writes the spinner; this class only finds it and exposes it.
     */
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final EditText zipCodeEntry;
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Shows vm.header, the only value here that comes from vm rather than its model.
     */
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private AddressEntryViewModel mVm;
    /**
     * Called after each text change in firstNameEntry: typing "A" into an empty field reads "A"
     * and calls setFirstName("A"). Nothing here observes the model, so this write schedules no
     * rebind of its own.
     */
    private InverseBindingListener firstNameEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.firstName
            //         is vm.model.setFirstName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameEntry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            // The chain is checked link by link, so a null vm or a null model drops the text
            // instead of throwing.
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same route for lastNameEntry into setLastName; the text is passed as read, with no trimming.
     */
    private InverseBindingListener lastNameEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.lastName
            //         is vm.model.setLastName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameEntry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes address1Entry's text into setAddress1 whenever it changes, including changes made by
     * executeBindings.
     */
    private InverseBindingListener address1EntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.address1
            //         is vm.model.setAddress1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(address1Entry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setAddress1(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * address2 is the only entry whose text flows back but which has no error bound.
     */
    private InverseBindingListener address2EntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.address2
            //         is vm.model.setAddress2((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(address2Entry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setAddress2(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The zip code is handed over as typed text; any check on its form is not made here.
     */
    private InverseBindingListener zipCodeEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.zipCode
            //         is vm.model.setZipCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipCodeEntry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setZipCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * City text goes to setCity on every change, one call per edit.
     */
    private InverseBindingListener cityEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.city
            //         is vm.model.setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityEntry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setCity(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Phone text is passed as a plain string, with no formatting applied here.
     */
    private InverseBindingListener phoneEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.phone
            //         is vm.model.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEntry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Email text goes to setEmail; its error, like the others, only shows again after vm notifies
     * a whole-object change.
     */
    private InverseBindingListener emailEntryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.model.email
            //         is vm.model.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEntry);
            // localize variables for thread safety
            // vm
            AddressEntryViewModel vm = mVm;
            // vm.model
            AddressEntryModel vmModel = null;
            if ((vm) != (null)) {
                vmModel = vm.getModel();
                if ((vmModel) != (null)) {
                    vmModel.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2, so the binding
     * reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddressEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed slot: slot 0 holds vm.
        super(bindingComponent, root, 1);
        // Slots follow the layout's tags: 0 the ScrollView, 1 the header, 2 first name, 3 last
        // name, 4 address 1, 5 address 2, 6 zip code, 7 city, 8 phone, 9 email.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.address1Entry = (EditText) bindings[4];
        this.address1Entry.setTag(null);
        this.address2Entry = (EditText) bindings[5];
        this.address2Entry.setTag(null);
        this.cityEntry = (EditText) bindings[7];
        this.cityEntry.setTag(null);
        this.emailEntry = (EditText) bindings[9];
        this.emailEntry.setTag(null);
        this.firstNameEntry = (EditText) bindings[2];
        this.firstNameEntry.setTag(null);
        this.lastNameEntry = (EditText) bindings[3];
        this.lastNameEntry.setTag(null);
        this.phoneEntry = (EditText) bindings[8];
        this.phoneEntry.setTag(null);
        this.zipCodeEntry = (EditText) bindings[6];
        this.zipCodeEntry.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Unlike the tagged views, the spinner's tag is left as it is.
        this.stateSpinner = (Spinner) bindings[10];
        // Tags the root so DataBindingUtil can find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as setVm and executeBindings; replacing the flags with 0x2 drops a pending
        // 0x1, which the 0x3 mask still covers.
        synchronized(this) {
                // 0x2 meets the 0x3 mask too, so the first pass writes the texts and attaches the
                // text watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-bits start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the "vm" variable
        if (7 == variableId) {
            // The cast throws ClassCastException when id 7 is given anything other than an
            // AddressEntryViewModel or null.
            setVm((AddressEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the registration moves slot 0's listener from the old vm to the new one
     * before the reference changes, bit 0x1 makes the next pass reread everything,
     * notifyPropertyChanged(7) tells observers of this binding, and requestRebind schedules the
     * pass. Bit 0x2 is not set, so the watchers stay as they are and read the new mVm themselves.
     * setVm(null) clears the registration and the next pass writes null to every entry.
     */
    public void setVm(@Nullable AddressEntryViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public AddressEntryViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AddressEntryViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A notification for a single named vm property, any fieldId but 0, returns false, so only a
     * whole-object change refreshes the screen.
     */
    private boolean onChangeVm(AddressEntryViewModel Vm, int fieldId) {
        // The model is not observable: vm's notifyChange (field 0) refreshes every field and error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a flag set while this pass runs is left
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHeader = null;
        AddressEntryModel vmModel = null;
        java.lang.String vmModelFirstName = null;
        java.lang.String vmModelFirstNameError = null;
        java.lang.String vmModelLastName = null;
        java.lang.String vmModelLastNameError = null;
        java.lang.String vmModelAddress1 = null;
        java.lang.String vmModelAddress1Error = null;
        java.lang.String vmModelAddress2 = null;
        java.lang.String vmModelZipCode = null;
        java.lang.String vmModelZipCodeError = null;
        java.lang.String vmModelCity = null;
        java.lang.String vmModelCityError = null;
        java.lang.String vmModelPhone = null;
        java.lang.String vmModelPhoneError = null;
        java.lang.String vmModelEmail = null;
        java.lang.String vmModelEmailError = null;
        // mVm is read once, so the whole pass works from one vm even if setVm runs meanwhile.
        AddressEntryViewModel vm = mVm;

        // Each link is null checked; a missing vm or model leaves the texts and errors null.
        if ((dirtyFlags & 0x3L) != 0) {



                // vm.header is read in the same block as the model, so it is refreshed by the same
                // two bits.
                if (vm != null) {
                    // read vm.header
                    vmHeader = vm.getHeader();
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // address2 is the one value read without an error.
                if (vmModel != null) {
                    // read vm.model.firstName
                    vmModelFirstName = vmModel.getFirstName();
                    // read vm.model.firstNameError
                    vmModelFirstNameError = vmModel.getFirstNameError();
                    // read vm.model.lastName
                    vmModelLastName = vmModel.getLastName();
                    // read vm.model.lastNameError
                    vmModelLastNameError = vmModel.getLastNameError();
                    // read vm.model.address1
                    vmModelAddress1 = vmModel.getAddress1();
                    // read vm.model.address1Error
                    vmModelAddress1Error = vmModel.getAddress1Error();
                    // read vm.model.address2
                    vmModelAddress2 = vmModel.getAddress2();
                    // read vm.model.zipCode
                    vmModelZipCode = vmModel.getZipCode();
                    // read vm.model.zipCodeError
                    vmModelZipCodeError = vmModel.getZipCodeError();
                    // read vm.model.city
                    vmModelCity = vmModel.getCity();
                    // read vm.model.cityError
                    vmModelCityError = vmModel.getCityError();
                    // read vm.model.phone
                    vmModelPhone = vmModel.getPhone();
                    // read vm.model.phoneError
                    vmModelPhoneError = vmModel.getPhoneError();
                    // read vm.model.email
                    vmModelEmail = vmModel.getEmail();
                    // read vm.model.emailError
                    vmModelEmailError = vmModel.getEmailError();
                }
        }
        // Watchers are attached only on the first bind; they read mVm when the text changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change callback is passed; each call replaces whatever watcher this
            // adapter put on the entry before.
            TextViewBindingAdapter.setTextWatcher(this.firstNameEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, firstNameEntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, lastNameEntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.address1Entry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, address1EntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.address2Entry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, address2EntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipCodeEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, zipCodeEntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, cityEntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, phoneEntryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, emailEntryandroidTextAttrChanged);
        }
        // This block runs after the watchers are attached, so on the first pass each text that
        // changes fires its watcher: with firstName "Ann" and an empty entry, setText shows "Ann"
        // and the watcher calls setFirstName("Ann") back. TextViewBindingAdapter.setText skips
        // text equal to what is shown, so rebinding unchanged values fires nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // The header is a plain TextView with no watcher, so writing it never feeds back.
            TextViewBindingAdapter.setText(this.mboundView1, vmHeader);
            TextViewBindingAdapter.setText(this.firstNameEntry, vmModelFirstName);
            // Each error is written right after its entry's text, from the same read of the model,
            // so value and error match.
            BindingAdaptersKt.setError(this.firstNameEntry, vmModelFirstNameError);
            TextViewBindingAdapter.setText(this.lastNameEntry, vmModelLastName);
            BindingAdaptersKt.setError(this.lastNameEntry, vmModelLastNameError);
            TextViewBindingAdapter.setText(this.address1Entry, vmModelAddress1);
            BindingAdaptersKt.setError(this.address1Entry, vmModelAddress1Error);
            TextViewBindingAdapter.setText(this.address2Entry, vmModelAddress2);
            TextViewBindingAdapter.setText(this.zipCodeEntry, vmModelZipCode);
            BindingAdaptersKt.setError(this.zipCodeEntry, vmModelZipCodeError);
            TextViewBindingAdapter.setText(this.cityEntry, vmModelCity);
            BindingAdaptersKt.setError(this.cityEntry, vmModelCityError);
            TextViewBindingAdapter.setText(this.phoneEntry, vmModelPhone);
            BindingAdaptersKt.setError(this.phoneEntry, vmModelPhoneError);
            TextViewBindingAdapter.setText(this.emailEntry, vmModelEmail);
            // Email is written last, so its watcher is the last to fire on the first pass.
            BindingAdaptersKt.setError(this.emailEntry, vmModelEmailError);
        }
    }

    @NonNull
    public static FragmentAddressEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate and bind overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddressEntryBinding>inflate(inflater, R.layout.fragment_address_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddressEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_address_entry, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddressEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, with its tag in the message, before the
        // constructor casts any slot.
        if (!"layout/fragment_address_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressEntryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
