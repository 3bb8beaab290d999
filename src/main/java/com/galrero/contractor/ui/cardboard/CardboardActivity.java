/*
 * Hosts the cardboard video screens. It turns on AppCompat vector drawables from resources, sets
 * the main layout and injects its dependencies. On first creation only, it places the video list
 * fragment in the main container, where later fragments replace it.
 */
package com.galrero.contractor.ui.cardboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;

public class CardboardActivity extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = CardboardActivity.class.getSimpleName();

    /**
     * Start the activity
     * @param context
     */
    public static void startActivity(Context context) {

        final Intent intent = new Intent(context, CardboardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ContractorApplication.getComponent().inject(this);

        // Only on first creation: after recreation the fragment manager restores the fragment
        // already in the container, so adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, CardboardListFragment.newInstance(),
                            CardboardListFragment.TAG)
                    .commit();
        }
    }

}
