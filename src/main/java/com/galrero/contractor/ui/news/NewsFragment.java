/*
 * Shows the live news items fetched through MenuManager in a RecyclerView, with a progress bar
 * while loading and a failure view on error. onCreate injects dependencies and retains the
 * instance, so the adapter built on the first onCreateView survives and later views reuse it
 * without fetching again. The adapter holds the items and a list of expanded positions, and each
 * view holder reads that list on bind to show either a plain-text preview or the full formatted
 * content. Its Read more and Close buttons add or remove the position and rebind the row, and the
 * expanded positions are saved to and restored from the instance state Bundle.
 */
package com.galrero.contractor.ui.news;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.views.ProgressBar;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.models.News;
import com.stablekernel.standardlib.ErrorHandler;
import com.stablekernel.standardlib.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class NewsFragment extends TrackableFragment {

    /**
     * Bundle key under which the expanded row positions are written in onSaveInstanceState and
     * read back in onCreateView.
     */
    private static final String SAVED_EXPANDED = "SAVED_EXPANDED";
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static NewsFragment instance;

    @Inject
    MenuManager menuManager;
    private View failedView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private NewsRecyclerViewAdapter newsRecyclerViewAdapter;

    public static NewsFragment getInstance() {
        if (instance == null) {
            instance = new NewsFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because onCreateView calls
        // menuManager.fetchNews().
        ContractorApplication.getComponent().inject(this);
        // Keeps this object, and so its adapter and loaded items, across configuration changes,
        // which is what lets onCreateView take its else branch and skip a second fetch.
        setRetainInstance(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's own list of expanded positions so the rows that were open reopen
        // when the view is rebuilt.
        outState.putIntegerArrayList(SAVED_EXPANDED, newsRecyclerViewAdapter.getExpandedViews());
    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        failedView = view.findViewById(R.id.failed);

        progressBar = view.findViewById(com.ruud.contractor.R.id.progress_bar);
        // Posting defers the tint until the view is attached; SRC_IN makes dark_gray replace the
        // spinner drawable's own colour.
        progressBar.post(() -> progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.dark_gray),
                PorterDuff.Mode.SRC_IN));

        recyclerView = view.findViewById(R.id.news_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A null adapter means this is the first view for this retained instance, so the adapter
        // is built and news fetched; otherwise the retained adapter already holds its items and is
        // reattached, and the list is shown at once.
        if (newsRecyclerViewAdapter == null) {
            newsRecyclerViewAdapter = new NewsRecyclerViewAdapter(recyclerView);
            // The adapter is attached only once the list arrives in onNext; the spinner is hidden
            // and the list shown in onComplete, while an error goes to handleNewsError, which
            // shows the failure view instead.
            menuManager.fetchNews().subscribe(newsList -> {
                newsRecyclerViewAdapter.setNewsList(newsList);
                recyclerView.setAdapter(newsRecyclerViewAdapter);
            }, this::handleNewsError, () -> {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            });
        } else {
            recyclerView.setAdapter(newsRecyclerViewAdapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Runs after either branch, so the adapter exists; its expanded list is replaced by the
        // one from the Bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_EXPANDED)) {
            newsRecyclerViewAdapter.setExpandedViews(savedInstanceState.getIntegerArrayList(SAVED_EXPANDED));
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar belongs to the host activity's layout, so the title is set again each time
        // this fragment starts.
        Toolbar toolbar = getActivity().findViewById(R.id.action_bar_toolbar);
        toolbar.setTitle(R.string.news);
    }

    /**
     * Acts only while attached to an activity, since both the error handler and getResources need
     * one; a detached fragment drops the error without any UI change.
     */
    private void handleNewsError(Throwable throwable) {
        if (getActivity() != null) {
            ErrorHandler.handleError(getActivity(), getResources().getString(R.string.failed_to_fetch_news), throwable);
            progressBar.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
            trackError("Failed to fetch news");
        }
    }

    @Override
    public String getTrackingTag() {
        return "News";
    }

    /**
     * Holds the news items and the positions of expanded rows; the stored RecyclerView lets a row
     * scroll back to itself on Close.
     */
    private class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsViewHolder> {

        List<News> newsList = new ArrayList<>();
        ArrayList<Integer> expandedViews = new ArrayList<>();
        RecyclerView recyclerView;

        NewsRecyclerViewAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * Keeps only live items, in their original order: items A (live), B (not live), C (live)
         * leave A at position 0 and C at 1. It does not notify observers, so the caller attaches
         * the adapter afterwards.
         */
        void setNewsList(List<News> newsList) {
            this.newsList.clear();
            for (News news : newsList) {
                if (news.isLive()) {
                    this.newsList.add(news);
                }
            }
        }

        /**
         * Stores the given list itself, so later Read more and Close clicks change that same list,
         * which onSaveInstanceState then saves.
         */
        void setExpandedViews(ArrayList<Integer> expandedViews) {
            this.expandedViews = expandedViews;
        }

        ArrayList<Integer> getExpandedViews() {
            return expandedViews;
        }

        @NonNull
        @Override
        public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
            return new NewsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
            // Passes the adapter's expandedViews list, not a copy, so the holder's click handlers
            // change adapter state directly.
            holder.bind(this, getItem(position), expandedViews, position);
        }

        @Override
        public int getItemCount() {
            return newsList == null ? 0 : newsList.size();
        }

        News getItem(int position) {
            return newsList.get(position);
        }
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CardView cardView;
        TextView headline;
        TextView modificationDate;
        TextView author;
        ViewGroup previewLayout;
        TextView contentPreview;
        Button readMore;
        ViewGroup contentLayout;
        TextView content;
        TextView publicationDate;
        Button close;

        NewsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            cardView = itemView.findViewById(R.id.news_card_view);
            headline = itemView.findViewById(R.id.headline);
            modificationDate = itemView.findViewById(R.id.modification_date);
            author = itemView.findViewById(R.id.author);
            previewLayout = itemView.findViewById(R.id.preview_layout);
            contentPreview = itemView.findViewById(R.id.content_preview);
            readMore = itemView.findViewById(R.id.read_more);
            contentLayout = itemView.findViewById(R.id.content_layout);
            content = itemView.findViewById(R.id.content);
            publicationDate = itemView.findViewById(R.id.publication_date);
            close = itemView.findViewById(R.id.close);

            // Starts collapsed; bind later sets the real state from the expanded list.
            previewLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        /**
         * Holders are recycled, so bind sets every text, re-registers both click listeners and
         * recomputes all visibilities from expandedViews each time. The listeners capture position
         * as it was when the row was bound.
         */
        public void bind(NewsRecyclerViewAdapter newsRecyclerViewAdapter, News news, List<Integer> expandedViews, int position) {
            headline.setText(news.getHeadline());
            modificationDate.setText(news.getModificationDate());
            author.setText(news.getAuthor());

            String contentString = news.getContent();
            // One formatted result feeds both views: toString() drops the spans for the plain
            // preview, while content keeps the formatting.
            Spanned formattedText = HtmlFormatter.format(contentString, false);
            contentPreview.setText(formattedText.toString());

            readMore.setOnClickListener(v -> {
                trackAction("Read more " + news.getNewsId());
                previewLayout.setVisibility(View.GONE);
                contentPreview.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                // Recording the position and calling notifyItemChanged rebinds the row, and the
                // visibility lines at the end of bind then match the state set here.
                expandedViews.add(position);
                newsRecyclerViewAdapter.notifyItemChanged(position);
            });

            content.setText(formattedText);

            if (news.hasBeenModified()) {
                // Joins the localized originally_published label and the publication date with one
                // space; requireNonNull throws if the fragment has no activity during bind.
                String originallyPublished = Objects.requireNonNull(getActivity()).getResources().getString(R.string.originally_published) + " " + news.getPublicationDate();
                publicationDate.setText(originallyPublished);
                publicationDate.setVisibility(View.VISIBLE);
            } else {
                publicationDate.setVisibility(View.GONE);
            }

            close.setOnClickListener(v -> {
                trackAction("Close " + news.getNewsId());
                previewLayout.setVisibility(View.VISIBLE);
                contentPreview.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                // The cast selects List.remove(Object), which removes the value equal to position;
                // remove(int) would remove by index instead, so with [0, 3, 1] closing row 1 would
                // drop 3 rather than 1.
                expandedViews.remove((Integer) position);
                newsRecyclerViewAdapter.recyclerView.scrollToPosition(position);
                newsRecyclerViewAdapter.notifyItemChanged(position);
            });

            // The final state comes from expandedViews alone: a listed position shows the full
            // content and hides the preview, and any other position shows the preview.
            previewLayout.setVisibility(expandedViews.contains(position) ? View.GONE : View.VISIBLE);
            contentPreview.setVisibility(expandedViews.contains(position) ? View.GONE : View.VISIBLE);
            contentLayout.setVisibility(expandedViews.contains(position) ? View.VISIBLE : View.GONE);
            content.setVisibility(expandedViews.contains(position) ? View.VISIBLE : View.GONE);
        }
    }
}
