package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The same card as ActionMovieViewHolder, under HorrorMovieAdapter's name.
 */
public class HorrorMovieViewHolder extends ActionMovieViewHolder {

    public HorrorMovieViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
