/*
 * Connects the splash layout to a splash view model. It shows or hides the guest button, the
 * sign-in button and the progress bar, and forwards clicks on the two buttons to the view model.
 * Unlike the login binding, it registers the view model as an observable, so change events from it
 * set dirty bit 0x1 and cause a rebind. Bit 0x2 covers one-time listener setup, and
 * executeBindings clears both bits under the object lock before applying the views.
 */
package com.galrero.contractor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrero.contractor.R;

/**
 * Each button's click listener reports a source id back to this object through the Listener
 * interface.
 */
public class FragmentAuthSplashBindingImpl extends FragmentAuthSplashBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound expressions. The table fixes their slots at 4 to 10 in
        // the bindings array, so the root layout is slot 4 and the button layout slot 10.
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.container_layout, 5);
        sViewsWithIds.put(com.ruud.contractor.R.id.banner_image_view, 6);
        sViewsWithIds.put(com.ruud.contractor.R.id.divider_layout, 7);
        sViewsWithIds.put(com.ruud.contractor.R.id.bottom_gradient_layout, 8);
        sViewsWithIds.put(com.ruud.contractor.R.id.equipment_image_view, 9);
        sViewsWithIds.put(com.ruud.contractor.R.id.button_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener authGuestClickListener;
    /**
     * Both click listeners wrap this object, and only the source id set in the constructor tells
     * them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener authSignInClickListener;

    public FragmentAuthSplashBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots. Slots 0 to 3 are the ScrollView root, the sign-in button, the
        // guest button and the progress bar, found through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAuthSplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setVm fills with the view
        // model at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.galrero.contractor.views.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.authGuestButton.setTag(null);
        this.authSignIn.setTag(null);
        // The ScrollView root is not passed to the base constructor, so it is kept in this class
        // only to clear its tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        authGuestClickListener = new OnClickListener(this, 2);
        // Sign-in reports id 1 and guest reports id 2, matching the cases in
        // _internalCallbackOnClick.
        authSignInClickListener = new OnClickListener(this, 1);
        // Called last, so the listeners already exist when the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit is set here, but 0x2 also passes the 0x3 mask, so the first
                // pass reads the view model's visibilities too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from setVm, a view model change or setup, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: vm
        if (7 == variableId) {
            setVm((com.galrero.contractor.auth.ui.AuthSplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 7, leaving the binding unchanged.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galrero.contractor.auth.ui.AuthSplashViewModel Vm) {
        // updateRegistration drops the listener on any previous view model and starts observing
        // the new one in slot 0. A null value just removes the registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 7 is the same variable id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot falls through to
                // false.
                return onChangeVm((com.galrero.contractor.auth.ui.AuthSplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galrero.contractor.auth.ui.AuthSplashViewModel Vm, int fieldId) {
        // 0: any property of vm changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a change event during the pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;
        // vmProgressBarVisibility
        int vmProgressBarVisibility = 0;
        // vmAuthGuestButtonVisibility
        int vmAuthGuestButtonVisibility = 0;
        // vmAuthSignInVisibility
        int vmAuthSignInVisibility = 0;

        // The mask 0x3 joins the view-model bit with the setup bit. With no view model, all three
        // visibilities stay 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.progressBarVisibility
                    vmProgressBarVisibility = vm.getProgressBarVisibility();
                    // read vm.authGuestButtonVisibility
                    vmAuthGuestButtonVisibility = vm.getAuthGuestButtonVisibility();
                    // read vm.authSignInVisibility
                    vmAuthSignInVisibility = vm.getAuthSignInVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the setup bit, so the fixed listeners are set once per invalidateAll
            // and not on every view model change.
            this.authGuestButton.setOnClickListener(authGuestClickListener);
            this.authSignIn.setOnClickListener(authSignInClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three visibilities are applied together because one dirty bit covers the whole
            // view model.
            this.authGuestButton.setVisibility(vmAuthGuestButtonVisibility);
            this.authSignIn.setVisibility(vmAuthSignInVisibility);
            this.progressBar.setVisibility(vmProgressBarVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.galrero.contractor.auth.ui.AuthSplashViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        // A click with no view model set is ignored, because each case checks the local copy for
        // null before calling it.
        switch(sourceId) {
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.continueAsGuest()
                    vm.continueAsGuest();
                }
                break;
            }
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.signIn()
                    vm.signIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
