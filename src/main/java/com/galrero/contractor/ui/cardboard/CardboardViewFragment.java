/*
 * Plays one downloaded video in a VR video widget, in normal or cardboard mode. newInstance stores
 * the file name and mode in the arguments, and onCreate reads them and sets the video options.
 * Each onCreateView builds the widget and loads the file from the location the DownloadManager
 * gives for it. After recreation, it restores the position, pause state and play-button visibility
 * saved in onSaveInstanceState. Tapping the video toggles pause, the play button resumes, and load
 * failures show the base class's error dialog.
 */
package com.galrero.contractor.ui.cardboard;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.webservices.managers.DownloadManager;

import java.io.IOException;

import javax.inject.Inject;

public class CardboardViewFragment extends CardboardFragment {

    /**
     * Keys for the playback state written in onSaveInstanceState and read back in restoreUI.
     */
    private static final String STATE_PROGRESS_TIME = "STATE_PROGRESS_TIME";
    private static final String STATE_IS_PAUSED = "STATE_IS_PAUSED";
    private static final String STATE_PLAY_BUTTON_VISIBILTY = "STATE_PLAY_BUTTON_VISIBILTY";
    /**
     * Argument keys written by newInstance and read in onCreate.
     */
    private static final String ARG_FILE_NAME = "ARG_FILE_NAME";
    private static final String ARG_DISPLAY_CARDBOARD = "ARG_DISPLAY_CARDBOARD";
    public static final String TAG = CardboardViewFragment.class.getSimpleName();

    // Display modes passed to VrVideoView.setDisplayMode
    private static final int DISPLAY_MODE_NORMAL = 1;
    private static final int DISPLAY_MODE_CARDBOARD = 3;

    /**
     * Created in the constructor and filled in onCreate; the same options go to every loadVideo
     * call.
     */
    private VrVideoView.Options videoOptions;
    private VrVideoView vrVideoView;
    private ImageButton playButton;
    /**
     * Pause state as this fragment last set it. It drives togglePause and the play button, and it
     * is saved with the state.
     */
    private boolean isPaused;
    /**
     * Read from the arguments in onCreate and updated by onDisplayModeChanged; setupUI applies it
     * to each new widget.
     */
    private boolean isCardboardMode;
    private String fileName;

    /**
     * Filled by the inject call in this class's onCreate.
     */
    @Inject
    DownloadManager downloadManager;

    public static CardboardViewFragment newInstance(String fileName, boolean displayCardboard) {
        CardboardViewFragment fragment = new CardboardViewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILE_NAME, fileName);
        args.putBoolean(ARG_DISPLAY_CARDBOARD, displayCardboard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These defaults apply until onCreate reads the arguments.
     */
    public CardboardViewFragment () {
        videoOptions = new VrVideoView.Options();
        isPaused = false;
        isCardboardMode = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add DI
        ContractorApplication.getComponent().inject(this);
        // A retained fragment skips onCreate when its activity is recreated, so the file name,
        // mode and pause flag carry over while the view is rebuilt.
        setRetainInstance(true);

        fileName = getArguments().getString(ARG_FILE_NAME);
        isCardboardMode = getArguments().getBoolean(ARG_DISPLAY_CARDBOARD);

        videoOptions.inputFormat =  VrVideoView.Options.FORMAT_DEFAULT;
        videoOptions.inputType = VrVideoView.Options.TYPE_MONO;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cardboard_view, container, false);
        rootView.findViewById(R.id.search_back_button).setOnClickListener(view -> getFragmentManager().popBackStack());

        playButton = rootView.findViewById(R.id.button_play);
        // Starts playback and hides the button, the same end state togglePause reaches when it
        // resumes.
        playButton.setOnClickListener(view -> {
                vrVideoView.playVideo();
                isPaused = false;
                playButton.setVisibility(View.GONE);
        });

        vrVideoView = rootView.findViewById(R.id.video_view);
        vrVideoView.setEventListener(new ActivityEventListener());
        vrVideoView.setFullscreenButtonEnabled(false);
        vrVideoView.setInfoButtonEnabled(false);

        setupUI();
        // Restoring runs after setupUI has started loading the file, so seekTo and pauseVideo act
        // on the new widget.
        if (savedInstanceState != null) restoreUI(savedInstanceState);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Rendering pauses here and resumes in onResume. The widget is shut down with its view.
        vrVideoView.pauseRendering();
    }

    @Override
    public void onResume() {
        super.onResume();
        vrVideoView.resumeRendering();
    }

    @Override
    public void onDestroyView() {
        // The widget is shut down before its view goes away; the next onCreateView builds a fresh
        // one.
        vrVideoView.shutdown();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the activity back to sensor-driven orientation when this fragment is finally
        // destroyed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The widget's position is stored as given and passed unchanged to seekTo in restoreUI.
        outState.putLong(STATE_PROGRESS_TIME, vrVideoView.getCurrentPosition());
        outState.putBoolean(STATE_IS_PAUSED, isPaused);
        outState.putInt(STATE_PLAY_BUTTON_VISIBILTY, playButton.getVisibility());
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getTrackingTag() {
        return TAG;
    }

    private void setupUI() {
        // The mode comes from the arguments or, after recreation, from the last
        // onDisplayModeChanged.
        if(isCardboardMode){
            vrVideoView.setDisplayMode(DISPLAY_MODE_CARDBOARD);
        }else{
            vrVideoView.setDisplayMode(DISPLAY_MODE_NORMAL);
        }

        try {
            // A load failure here shows the download error dialog, as asynchronous load errors in
            // onLoadError do.
            vrVideoView.loadVideo(downloadManager.getFileLocation(fileName), videoOptions);
        } catch (IOException e) {
            onDownloadError();
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void restoreUI(@Nullable Bundle savedInstanceState) {
        // Restore state
        long progressTime = savedInstanceState.getLong(STATE_PROGRESS_TIME);
        vrVideoView.seekTo(progressTime);
        isPaused = savedInstanceState.getBoolean(STATE_IS_PAUSED);
        playButton.setVisibility(savedInstanceState.getInt(STATE_PLAY_BUTTON_VISIBILTY));
        // The widget is paused again only when the saved flag says so.
        if (isPaused) {
            vrVideoView.pauseVideo();
        }
    }

    /**
     * Switches between play and pause on each tap of the video, and the play button shows only
     * while paused. For example, a tap during playback pauses the video, sets isPaused to true and
     * shows the button; the next tap plays and hides it.
     */
    private void togglePause() {
        if (isPaused) {
            vrVideoView.playVideo();
        } else {
            vrVideoView.pauseVideo();
        }
        isPaused = !isPaused;
        playButton.setVisibility(isPaused ? View.VISIBLE : View.GONE);
    }

    /**
     * Listen to the important events from widget.
     */
    private class ActivityEventListener extends VrVideoEventListener {
        /**
         * Called by video widget on the UI thread when it's done loading the video.
         */
        @Override
        public void onLoadSuccess() {
        }

        /**
         * Called by video widget on the UI thread on any asynchronous error.
         */
        @Override
        public void onLoadError(String errorMessage) {
            onDownloadError();
            Log.e(TAG, "Error loading video: " + errorMessage);
        }

        @Override
        public void onClick() {
            togglePause();
        }

        @Override
        public void onNewFrame() {
        }

        /**
         * Rewind the video when it completes.
         */
        @Override
        public void onCompletion() {
            // Where the is_phone resource is false, the play button appears at the end; otherwise
            // the video only rewinds.
            if (!getResources().getBoolean(R.bool.is_phone)){
                playButton.setVisibility(View.VISIBLE);
            }
            vrVideoView.seekTo(0);
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            // Follows mode changes made inside the widget, so a recreated view keeps the current
            // mode.
            isCardboardMode = newDisplayMode == DISPLAY_MODE_CARDBOARD;
        }
    }

}
