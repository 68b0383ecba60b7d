/*
 * Supplies Video items to FullMovieViewHolder rows laid out as grid items. setFullMovies replaces
 * the private list with a copy of the given one and redraws all rows, and each bind hands the
 * video at that position to the holder.
 */
package com.om.fullmovie.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.FullMovieViewHolder;
import com.om.fullmovie.network.videos.Video;

import java.util.ArrayList;
import java.util.List;

public class TrendingVideoAdapter extends RecyclerView.Adapter<FullMovieViewHolder> {

    private List<Video> mYoutubeVideos = new ArrayList<>();

    @Override
    public FullMovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullMovieViewHolder(LayoutInflater.from(parent.getContext())
                                                     .inflate(R.layout.full_movie_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FullMovieViewHolder holder, int position) {
        holder.setData(mYoutubeVideos.get(position));
    }

    @Override
    public int getItemCount() {
        return mYoutubeVideos.size();
    }

    /**
     * Clearing first makes this a replacement, not an append; an empty list leaves the grid with
     * no rows.
     */
    public void setFullMovies(List<Video> fullMovies) {
        mYoutubeVideos.clear();
        mYoutubeVideos.addAll(fullMovies);
        notifyDataSetChanged();
    }
}
