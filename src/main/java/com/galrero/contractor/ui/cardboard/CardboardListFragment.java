/*
 * Shows the downloadable cardboard videos as a list whose rows change with each file's download
 * state. The adapter wraps the DownloadManager's content list, and each bind asks the manager for
 * that row's status, so a refresh is just re-binding every row. Refreshes come from four places:
 * the system download-complete broadcast, the manager's started and deleted callbacks, and a
 * one-second poll while the manager is active. Deleting a file goes through a confirmation dialog
 * whose result comes back in onActivityResult.
 */
package com.galrero.contractor.ui.cardboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.vr.cardboard.ThreadUtils;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.ui.dialog.ConfirmationDialogFragment;
import com.galrero.contractor.webservices.managers.DownloadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CardboardListFragment extends CardboardFragment implements DownloadManager.DownloadManagerListener{

    /**
     * Request code for the delete dialog; onActivityResult matches on it to delete the file named
     * in the result.
     */
    private static final int REQUEST_DELETE_CONTENT = 0;
    private VRVideoAdapter vrVideoAdapter;
    private RecyclerView cardboardVideoRecyclerView;
    private Disposable downloadsSubscription;
    public static final String TAG = CardboardListFragment.class.getSimpleName();

    /**
     * Registered in onCreate for the system ACTION_DOWNLOAD_COMPLETE broadcast. It ignores the
     * intent's contents, so every completion broadcast re-binds all rows.
     */
    BroadcastReceiver onCompleteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshContentList();
        }
    };

    /**
     * Holds one row's views. It is an inner class so its click handlers can reach the fragment's
     * downloadManager, context and fragment manager.
     */
    protected class VRVideoViewHolder extends RecyclerView.ViewHolder{

        private TextView videoTitleTextView;
        private TextView videoDetailTextView;
        private ImageView thumbnailImageView;
        private ImageButton downloadImageButton;
        private ImageButton cardboardImageButton;
        private ProgressBar downloadProgressBar;


        private VRVideoViewHolder(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardboard, parent, false));
            videoTitleTextView = itemView.findViewById(R.id.title_text_view);
            videoDetailTextView = itemView.findViewById(R.id.detail_text_view);
            thumbnailImageView = itemView.findViewById(R.id.loading_image_view);
            downloadImageButton = itemView.findViewById(R.id.download_button);
            downloadProgressBar = itemView.findViewById(com.ruud.contractor.R.id.progress_bar);
            cardboardImageButton = itemView.findViewById(R.id.cardboard_button);
        }

        /**
         * Sets the row from the manager's current status for the file. Each of the three states
         * sets its own visibility, icon, listeners and detail text, because a recycled holder
         * keeps whatever an earlier bind left. For example, a file reporting DOWNLOADING at 40
         * hides the download button and shows the bar at 40. Once it reports COMPLETE, the same
         * row shows the delete icon and its clicks open the player.
         */
        private void bind(CardboardVideo cardboardVideo){
            videoTitleTextView.setText(cardboardVideo.getFileTitle());
            String fileName = cardboardVideo.getFileName();
            String fileTitle = cardboardVideo.getFileTitle();
            // Stays 0, the default for a long, unless setDownloadReferenceId was called on this
            // video.
            long downloadReferenceId = cardboardVideo.getDownloadReferenceId();
            DownloadManager.DownloadStatus downloadStatus = downloadManager.getDownloadStatusForFile(fileName, downloadReferenceId);
            switch (downloadStatus) {
                case UNSTARTED:
                    downloadImageButton.setVisibility(View.VISIBLE);
                    downloadImageButton.setImageResource(R.drawable.button_download_start);
                    // A tap while the manager already has the file shows the in-progress toast
                    // instead of starting another fetch.
                    downloadImageButton.setOnClickListener(view -> {
                        if(!downloadManager.hasFile(fileName)) {
                            downloadManager.fetchCardboardFile(fileName);
                        } else {
                            Toast.makeText(getContext(), R.string.download_in_progress, Toast.LENGTH_LONG).show();
                        }
                    });
                    thumbnailImageView.setOnClickListener(view -> Toast.makeText(getContext(), R.string.vr_dowanload_message, Toast.LENGTH_LONG).show());
                    cardboardImageButton.setOnClickListener(view -> Toast.makeText(getContext(), R.string.vr_dowanload_message, Toast.LENGTH_LONG).show());
                    downloadProgressBar.setVisibility(View.GONE);
                    videoDetailTextView.setText(null);
                    break;
                case DOWNLOADING:
                    downloadImageButton.setVisibility(View.GONE);
                    thumbnailImageView.setOnClickListener(view -> Toast.makeText(getContext(), R.string.download_in_progress, Toast.LENGTH_LONG).show());
                    cardboardImageButton.setOnClickListener(view -> Toast.makeText(getContext(), R.string.download_in_progress, Toast.LENGTH_LONG).show());
                    // Progress is looked up by title, not file name, and the same value feeds both
                    // the text and the bar.
                    videoDetailTextView.setText(
                            getContext().getString(R.string.var_vr_file_progress,
                                    String.valueOf(downloadManager.getDownloadProgress(fileTitle)))
                    );
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadProgressBar.setProgress(downloadManager.getDownloadProgress(fileTitle));
                    break;
                case COMPLETE:
                    downloadImageButton.setVisibility(View.VISIBLE);
                    downloadImageButton.setImageResource(R.drawable.button_download_delete);
                    // Deletion waits for the confirmation dialog; the file is removed in
                    // onActivityResult.
                    downloadImageButton.setOnClickListener(view -> showDeleteDialog(fileName));
                    // The thumbnail opens the player in normal mode and the cardboard button opens
                    // it in cardboard mode. Both pass the file name the player loads from.
                    thumbnailImageView.setOnClickListener(view -> navigateToCardBoardViewScreen(fileName, false));
                    cardboardImageButton.setOnClickListener(view -> navigateToCardBoardViewScreen(fileName, true));
                    videoDetailTextView.setText(downloadManager.getFileDetails(fileName));
                    downloadProgressBar.setVisibility(View.GONE);
                    break;
                default:
                    // Any status besides these three throws while binding.
                    throw new RuntimeException("Unknown File Download State");
            }
        }

        /**
         * Replaces the list in the activity's main container and records the step on the back
         * stack, so the player's back button, which pops the stack, returns to the list.
         */
        private void navigateToCardBoardViewScreen(String fileName, boolean displayCardboard){
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_container, CardboardViewFragment.newInstance(fileName, displayCardboard),
                            CardboardViewFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        }


    }

    private class VRVideoAdapter extends RecyclerView.Adapter<VRVideoViewHolder>{

        private ArrayList<CardboardVideo> vrVideoList;

        /**
         * Keeps the given list itself; notifyDataSetChanged re-reads its size and items.
         */
        private VRVideoAdapter(ArrayList<CardboardVideo> contentList) {
            vrVideoList = contentList;
        }

        @Override
        public VRVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VRVideoViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(VRVideoViewHolder holder, int position) {
            CardboardVideo cardboardVideo = vrVideoList.get(position);
            holder.bind(cardboardVideo);

        }

        @Override
        public int getItemCount() {
            return vrVideoList.size();
        }
    }

    public static CardboardListFragment newInstance() {
        return new  CardboardListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add DI
        ContractorApplication.getComponent().inject(this);
        // Retained across configuration changes, so this onCreate and the receiver registration
        // run once per fragment instance, not once per rotation. The application context outlives
        // the activity, and onDestroy unregisters the receiver.
        setRetainInstance(true);
        getActivity().getApplicationContext().registerReceiver(onCompleteReceiver, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view and adapter are built on each call, while the retained fragment keeps its
        // other fields, so the adapter field points at the list on screen.
        View rootView = inflater.inflate(R.layout.fragment_cardboard, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.action_bar_toolbar);
        toolbar.setTitle(R.string.ilc_tour);
        toolbar.setNavigationIcon(R.drawable.back_arrow_dark_gray);
        // The toolbar's back arrow closes the whole activity, not just this fragment.
        toolbar.setNavigationOnClickListener(view -> getActivity().finish());

        cardboardVideoRecyclerView = rootView.findViewById(R.id.results_recyclerView);
        vrVideoAdapter = new VRVideoAdapter(downloadManager.getContentList());
        cardboardVideoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardboardVideoRecyclerView.setAdapter(vrVideoAdapter);

        // Ticks once a second on the main thread. It redraws only while the manager reports
        // activity, so the progress text and bar keep moving during downloads. The poll of an
        // earlier view is stopped first.
        if (downloadsSubscription != null) downloadsSubscription.dispose();
        downloadsSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timed -> {
                    if (downloadManager.isActive()) refreshContentList();
                });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_DELETE_CONTENT is handled here. A confirmed result must be RESULT_OK and
        // carry ARG_DATA. showDeleteDialog passes the file name to the dialog as its last
        // argument, and it is read back here and handed to deleteFile. A cancelled result, or one
        // without data, deletes nothing.
        switch (requestCode) {
            case REQUEST_DELETE_CONTENT:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras().containsKey(ConfirmationDialogFragment.ARG_DATA)) {
                        String fileName = data.getExtras().getString(ConfirmationDialogFragment.ARG_DATA);
                        downloadManager.deleteFile(fileName);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the poll and unregisters from the application context that onCreate registered on.
        // Because the fragment is retained, this runs when it is finally removed, not on rotation.
        downloadsSubscription.dispose();
        getActivity().getApplicationContext().unregisterReceiver(onCompleteReceiver);
    }

    @Override
    public void onDownloadStarted() {
        // Overrides the empty base callback so a started download redraws the list.
        refreshContentList();
    }

    @Override
    public void onFileDeleted() {
        refreshContentList();
    }

    @Override
    public String getTrackingTag() {
        return TAG;
    }

    private void refreshContentList() {
        // Broadcasts and manager callbacks also come through here, so the work is handed to the UI
        // thread, where RecyclerView adapters must be changed.
        ThreadUtils.runOnUiThread(() -> {
            // Re-binds every visible row, which asks the manager again for each file's status.
            vrVideoAdapter.notifyDataSetChanged();
            cardboardVideoRecyclerView.invalidate();
        });

    }

    /**
     * The file name appears in the message and is also passed as the dialog's data. The dialog
     * targets this fragment with REQUEST_DELETE_CONTENT so onActivityResult can delete that file.
     */
    private void showDeleteDialog(final String fileName) {
        ConfirmationDialogFragment fragment = ConfirmationDialogFragment
                .newInstance(
                        getString(R.string.delete_video),
                        getString(R.string.var_vr_delete_message, fileName),
                        getString(R.string.yes),
                        getString(R.string.cancel),
                        fileName
                );

        fragment.setTargetFragment(this, REQUEST_DELETE_CONTENT);
        fragment.show(getFragmentManager(), TAG);
    }
}
