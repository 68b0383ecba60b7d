/*
 * Puts anime results into a grid, one grid cell per entry, and passes each result with its
 * position to the view holder. New results come in through updateData, which appends them to the
 * adapter's own list and redraws the grid.
 */
package com.om.fullmovie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.AnimeListViewHolder;
import com.om.fullmovie.network.Anime;

import java.util.ArrayList;
import java.util.List;

public class AnimeListAdapter extends RecyclerView.Adapter<AnimeListViewHolder> {


    /**
     * Starts empty and only grows, because nothing here removes entries, so it holds every batch
     * given to updateData in arrival order.
     */
    private final List<Anime.AnimeResult> animeResultList = new ArrayList<>();


    @NonNull
    @Override
    public AnimeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new AnimeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimeListViewHolder holder, int position) {
        holder.setData(animeResultList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return animeResultList.size();
    }

    public void updateData(List<Anime.AnimeResult> resultList) {
        // Appends rather than replaces. Batches of 10 and then 5 give 15 rows, and a result passed
        // twice shows twice. notifyDataSetChanged then redraws every row, not only the new ones.
        animeResultList.addAll(resultList);
        notifyDataSetChanged();
    }
}
