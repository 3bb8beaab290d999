/*
 * Banner that shows a message and an action button, and reports button clicks to a callback along
 * with a product. Callers set the message, button text, listener and product in separate calls.
 * The click handler reads the listener field at click time, so setBannerListener may come before
 * or after setBannerProduct, but it must come before the first click.
 */
package com.galrero.contractor.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrero.contractor.R;
import com.galrero.contractor.webservices.models.training.Product;

public class BeaconBannerView extends LinearLayout {

    private TextView beaconMessageTextView;
    private Button beaconButton;
    private BeaconBannerCallBack beaconBannerCallBack;

    public BeaconBannerView(Context context) {
        super(context);
        init(context);
    }

    public BeaconBannerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BeaconBannerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this. attachToRoot is true, so the inflated layout becomes this
     * view's children and the lookups below find them through the returned view.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.beacon_banner, this, true);

        beaconMessageTextView = view.findViewById(R.id.beacon_info_textView);
        beaconButton = view.findViewById(R.id.beacon_action_button);
    }

    public void setBannerMessage(String message) {
        beaconMessageTextView.setText(message);
    }

    public void setButtonText(String text) {
        beaconButton.setText(text);
    }

    /**
     * This replaces any earlier click listener. The lambda keeps this product and reads
     * beaconBannerCallBack only when the button is clicked.
     */
    public void setBannerProduct(Product product) {
        beaconButton.setOnClickListener(view -> beaconBannerCallBack.onBeaconButtonClicked(product));
    }

    public void setBannerListener(BeaconBannerCallBack beaconBannerCallBack) {
        this.beaconBannerCallBack = beaconBannerCallBack;
    }

    /**
     * Implemented by the owner to react to the button. It receives whatever product was last
     * passed to setBannerProduct.
     */
    public interface BeaconBannerCallBack {
        void onBeaconButtonClicked(@Nullable Product product);
    }
}
