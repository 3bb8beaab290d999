/*
 * Shows the content page for the current quiz in a WebView before the quiz starts. onCreate builds
 * a TrainingViewModel from the manager's current pod. Each onResume then sets the title and loads
 * the page URL from that view model, shows a spinner until the page finishes, and wires the start
 * button. The start button marks the timer as running and replaces this screen with a
 * TrainingQuizFragment. The WebView is paused and resumed with the fragment and destroyed with its
 * view.
 */
package com.galrero.contractor.ui.training;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.ui.webview.WebViewClientCompat;
import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.models.training.Pod;

import javax.inject.Inject;

public class TrainingVideoFragment extends TrackableFragment {

    public static final String TAG = TrainingVideoFragment.class.getSimpleName();

    @Inject
    QuizManager quizManager;

    private Toolbar toolbar;
    private Button startQuizButton;
    private WebView quizWebView;
    private ProgressBar progressBar;

    /**
     * Built once in onCreate and kept through view recreation because the instance is retained.
     */
    private TrainingViewModel trainingViewModel;
    private String quizPageUrl;

    public TrainingVideoFragment() {
        // Required empty public constructor
    }

    public static TrainingVideoFragment newInstance() {
        return new TrainingVideoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContractorApplication.getComponent().inject(this);
        setRetainInstance(true);

        Pod pod = quizManager.getCurrentQuizPod();
        trainingViewModel = new TrainingViewModel(pod, quizManager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training_video, container, false);

        quizWebView = rootView.findViewById(R.id.start_quiz_webview);
        startQuizButton = rootView.findViewById(R.id.start_quiz_button);
        progressBar = rootView.findViewById(R.id.start_quiz_progressBar);
        toolbar = rootView.findViewById(R.id.action_bar_toolbar);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow_dark_gray);
        toolbar.setNavigationOnClickListener(v -> getFragmentManager().popBackStack());
    }

    /**
     * The client, settings and page load are all redone on every resume. Coming back to this
     * screen therefore reloads the content page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();

        toolbar.setTitle(getString(R.string.var_quiz_title, trainingViewModel.getPodName(), trainingViewModel.getQuizName()));

        quizPageUrl = trainingViewModel.getQuizPageUrl();
        progressBar.setVisibility(View.VISIBLE);
        // The spinner is hidden only when onPageFinished fires.
        quizWebView.setWebViewClient(new WebViewClientCompat() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // The SuppressLint annotation on this method silences the lint warning for enabling
        // JavaScript.
        quizWebView.getSettings().setJavaScriptEnabled(true);
        quizWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        quizWebView.loadUrl(quizPageUrl);
        startQuizButton.setOnClickListener(v -> {
            // Set timer state before replacing fragments.
            quizManager.setTimerRunning(true);
            // The timer flag is set before the quiz fragment is created. The replace is added
            // under this fragment's TAG, so back from the quiz returns here.
            getFragmentManager().beginTransaction().replace(R.id.main_container, TrainingQuizFragment.newInstance(), TrainingQuizFragment.TAG).addToBackStack(TAG).commit();
        });

        // Resumes the WebView that onPause paused.
        quizWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause any embedded content from playing on the WebView
        quizWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroy the WebView explicitly before its view goes away.
        quizWebView.destroy();
        // The destroyed WebView must not be reused. A new one is looked up in onCreateView.
        quizWebView = null;
        super.onDestroyView();
    }

    @Override
    public String getTrackingTag() {
        return null;
    }
}
