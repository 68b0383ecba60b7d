package com.om.fullmovie.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.om.fullmovie.R;
import com.om.fullmovie.adapters.viewholders.ActionMovieViewHolder;
import com.om.fullmovie.models.YoutubeResult;

import java.util.List;

/**
 * Grid cells of YouTube results for the view-all screen: ActionMovieAdapter's cards in the grid
 * item layout. setFullMovies replaces the contents rather than appending.
 */
public class ViewAllFullMovieAdapter extends ActionMovieAdapter {

    @NonNull
    @Override
    public ActionMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionMovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.full_movie_grid_item, parent, false));
    }

    public void setFullMovies(List<YoutubeResult> fullMovies) {
        setYoutubeList(fullMovies);
    }
}
