package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The same card as ActionMovieViewHolder, under ComedyMovieAdapter's name.
 */
public class ComedyMovieViewHolder extends ActionMovieViewHolder {

    public ComedyMovieViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
