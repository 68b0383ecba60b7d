/*
 * Feeds HomeModel items to ShortsMovieViewHolder rows inflated from the large full-movie item
 * layout. setYoutubeList replaces the contents with a copy of the given list and redraws every
 * row. Binding passes the item at each position to the holder.
 */
package com.om.fullmovie.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.ShortsMovieViewHolder;
import com.om.fullmovie.shorts.Models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class ShortsMovieAdapter extends RecyclerView.Adapter<ShortsMovieViewHolder> {

    /**
     * Package-visible, so code in this package can reach it directly, but changes made that way
     * only show after the adapter is notified.
     */
    List<HomeModel> youtubeList = new ArrayList<>();

    @Override
    public ShortsMovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortsMovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fullmovie_large,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ShortsMovieViewHolder holder, int position) {
        holder.setData(youtubeList.get(position));
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    /**
     * Clear, then addAll, makes this a replacement rather than an append.
     */
    public void setYoutubeList(List<HomeModel> fullMovies) {
        youtubeList.clear();
        youtubeList.addAll(fullMovies);
        notifyDataSetChanged();
    }
}
