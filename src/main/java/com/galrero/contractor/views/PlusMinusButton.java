package com.galrero.contractor.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows "+" while its document can be added to the cart (value true, the initial state) and a minus
 * while it can be removed (value false).
 */
public class PlusMinusButton extends AppCompatTextView {

    public PlusMinusButton(Context context) {
        super(context);

        setValue(true);
    }

    public PlusMinusButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setValue(true);
    }

    public PlusMinusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setValue(true);
    }

    public void setValue(boolean value) {
        setText(value ? "+" : "\u2212");
    }
}
