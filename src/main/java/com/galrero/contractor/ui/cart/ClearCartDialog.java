/*
 * Asks the user to confirm clearing the cart. Yes empties it through CartManager and No just
 * closes the dialog. The cart manager is injected in onCreate, which runs before onCreateDialog
 * builds the dialog.
 */
package com.galrero.contractor.ui.cart;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;

import javax.inject.Inject;

public class ClearCartDialog extends DialogFragment{

    @Inject
    CartManager cartManager;

    public static ClearCartDialog newInstance() {
        return new ClearCartDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContractorApplication.getComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.cart_dialog_title))
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
                    // removeAllProducts also calls the registered clear listener, so the cart
                    // screen rebuilds itself. A clear listener must therefore be set before Yes is
                    // pressed.
                    cartManager.removeAllProducts();
                    dismiss();
                })
                .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dismiss())
                .create();
    }
}
