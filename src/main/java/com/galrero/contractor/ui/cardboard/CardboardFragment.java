/*
 * Base for the cardboard screens. Its onCreate injects the shared DownloadManager, it registers
 * itself as the manager's listener on every resume, and it answers download errors with an error
 * dialog. The started and deleted callbacks do nothing here, so subclasses override them to react.
 */
package com.galrero.contractor.ui.cardboard;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.ui.dialog.BasicErrorDialogFragment;
import com.galrero.contractor.webservices.managers.DownloadManager;

import javax.inject.Inject;

public class CardboardFragment extends TrackableFragment implements DownloadManager.DownloadManagerListener {

    public static final String TAG = CardboardFragment.class.getSimpleName();

    // INSTANCE VARIABLES
    @Inject DownloadManager downloadManager;

    // CONSTANTS
    private static final int REQUEST_DOWNLOAD_ERROR = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Dagger injection
        ContractorApplication.getComponent().inject(this);
    }

    /**
     * onResume callback
     */
    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume rather than once in onCreate, since other cardboard fragments call
        // the same setter when they resume.
        downloadManager.setDownloadManagerListener(this);
    }

    @Override
    public String getTrackingTag() {
        return TAG;
    }

    /**
     * Download error callback
     */
    @Override
    public void onDownloadError() {

        // The dialog shows the shared error message, targets this fragment with request code
        // REQUEST_DOWNLOAD_ERROR and is shown under this class's TAG.
        BasicErrorDialogFragment fragment = BasicErrorDialogFragment
                .newInstance(getString(R.string.sneak_peek_error_message));
        fragment.setTargetFragment(this, REQUEST_DOWNLOAD_ERROR);

        fragment.show(getFragmentManager(), TAG);
    }

    @Override
    public void onFileDeleted() {

    }

    @Override
    public void onDownloadStarted() {

    }
}
