package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The same card as ActionMovieViewHolder, under DramaMovieAdapter's name.
 */
public class DramaMovieViewHolder extends ActionMovieViewHolder {

    public DramaMovieViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
