package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.om.fullmovie.shorts.Models.HomeModel;

/**
 * A short video in the large movie row: its thumbnail and its description. Tapping does nothing.
 */
public class ShortsMovieViewHolder extends ThumbnailViewHolder {

    public ShortsMovieViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(HomeModel item) {
        show(item.description, item.thumbnail);
    }
}
