/*
 * Feeds a list of pods into a RecyclerView, inflating the same row layout for each holder and
 * binding each row to the pod at its position. All holders share one callback, so start-quiz
 * clicks from any row reach the same listener.
 */
package com.galrero.contractor.ui.training;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrero.contractor.R;
import com.galrero.contractor.webservices.models.training.Pod;

import java.util.List;

public class TrainingMenuAdapter extends RecyclerView.Adapter<PodContentViewHolder> {

    /**
     * Kept by reference; changes to the list appear only after the adapter is notified.
     */
    private List<Pod> pods;
    private Context context;
    private PodContentViewHolder.PodContentCallback podContentCallback;

    public TrainingMenuAdapter(List<Pod> pods, Context context,
                               PodContentViewHolder.PodContentCallback podContentCallback) {
        this.pods = pods;
        this.context = context;
        this.podContentCallback = podContentCallback;
    }

    @Override
    public PodContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView without adding the view, which the RecyclerView does itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pod_content, parent, false);
        return new PodContentViewHolder(v, podContentCallback);
    }

    @Override
    public void onBindViewHolder(PodContentViewHolder holder, int position) {
        holder.bind(pods.get(position));
    }

    @Override
    public int getItemCount() {
        return pods.size();
    }
}
