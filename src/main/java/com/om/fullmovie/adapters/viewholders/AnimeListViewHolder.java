package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.om.fullmovie.network.Anime;

/**
 * An anime grid cell: title and image.
 */
public class AnimeListViewHolder extends ThumbnailViewHolder {

    public AnimeListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The position is not used by the cell.
     */
    public void setData(Anime.AnimeResult anime, int position) {
        show(anime.getTitle(), anime.getImageUrl());
    }
}
