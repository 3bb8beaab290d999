/*
 * Hosts the training flow in a single container. On first creation it shows the training menu
 * fragment; after recreation it lets the fragment manager restore what was showing. Back presses
 * go to whichever of the menu or quiz fragment is visible so each can decide how to leave, and
 * fall through to the default behavior otherwise.
 */
package com.galrero.contractor.ui.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.ui.main.BaseActivity;
import com.galrero.contractor.webservices.managers.QuizManager;

import javax.inject.Inject;

public class TrainingActivity extends BaseActivity {

    private static final String TAG = "TrainingActivity";

    @Inject QuizManager quizManager;

    // -- Lifecycle methods --

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables referenced from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TrainingActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContractorApplication.getComponent().inject(this);
        // A non-null bundle means the fragment manager is restoring the previous fragments;
        // replacing here would throw them away.
        if(savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_container, TrainingMenuFragment.newInstance(), TrainingMenuFragment.TAG)
                    .commit();
        }
    }

    // -- Public methods --

    @Override public void onBackPressed() {
        TrainingMenuFragment trainingMenuFragment = (TrainingMenuFragment) getSupportFragmentManager().findFragmentByTag(TrainingMenuFragment.TAG);
        TrainingQuizFragment trainingQuizFragment = (TrainingQuizFragment) getSupportFragmentManager().findFragmentByTag(TrainingQuizFragment.TAG);
        // The menu is checked before the quiz; if neither is visible, for example while the video
        // fragment is on top, the default handling pops the back stack or finishes.
        if(trainingMenuFragment != null && trainingMenuFragment.isVisible()) {
            trainingMenuFragment.handleBackNavigation();
        } else if (trainingQuizFragment != null && trainingQuizFragment.isVisible()) {
            trainingQuizFragment.handleBackNavigation();
        } else {
            super.onBackPressed();
        }
    }
}
