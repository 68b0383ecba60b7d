/*
 * Puts celebrity results into a grid, one grid cell per entry, each bound through the view
 * holder's setData. updateData appends incoming results to the adapter's own list and redraws the
 * grid.
 */
package com.om.fullmovie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.CelebsListViewHolder;
import com.om.fullmovie.network.Celebs;

import java.util.ArrayList;
import java.util.List;

public class CelebsListAdapter extends RecyclerView.Adapter<CelebsListViewHolder> {

    /**
     * Starts empty and only grows, so it keeps every batch given to updateData in arrival order.
     */
    private List<Celebs.CelebsResult> celebsResults = new ArrayList<>();


    @NonNull
    @Override
    public CelebsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new CelebsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CelebsListViewHolder holder, int position) {
        holder.setData(celebsResults.get(position));
    }

    @Override
    public int getItemCount() {
        return celebsResults.size();
    }

    public void updateData(List<Celebs.CelebsResult> resultList) {
        // Appends instead of replacing. Batches of 20 and then 20 give 40 rows, and a result
        // passed twice appears twice.
        celebsResults.addAll(resultList);
        notifyDataSetChanged();
    }
}
