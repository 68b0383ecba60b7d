package com.om.fullmovie.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.ActionMovieViewHolder;
import com.om.fullmovie.models.YoutubeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of YouTube results for the view-all screen, each the same card as a home row's. The
 * adapter owns its list, and setFullMovies replaces the contents rather than appending.
 */
public class ViewAllFullMovieAdapter extends RecyclerView.Adapter<ActionMovieViewHolder> {

    private final List<YoutubeResult> fullMovies = new ArrayList<>();

    @NonNull
    @Override
    public ActionMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionMovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.full_movie_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionMovieViewHolder holder, int position) {
        holder.setData(fullMovies.get(position));
    }

    @Override
    public int getItemCount() {
        return fullMovies.size();
    }

    /**
     * Copies the items into the adapter's own list and redraws every cell. An empty list clears
     * the grid.
     */
    public void setFullMovies(List<YoutubeResult> fullMovies) {
        this.fullMovies.clear();
        this.fullMovies.addAll(fullMovies);
        notifyDataSetChanged();
    }
}
