package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.om.fullmovie.activities.VideoPlayerActivity;
import com.om.fullmovie.models.YoutubeResult;

/**
 * A movie card for one YouTube result: title and thumbnail, and a tap opens the player for it.
 * The comedy, drama and horror holders are this same card under their adapters' names; the
 * old-Bollywood, science-fiction and view-all adapters use it directly.
 */
public class ActionMovieViewHolder extends ThumbnailViewHolder {

    private YoutubeResult result;

    public ActionMovieViewHolder(@NonNull View itemView) {
        super(itemView);
        // Set once per holder. The listener reads `result` at click time, so it opens whatever
        // item setData bound last.
        itemView.setOnClickListener(view -> view.getContext()
                .startActivity(VideoPlayerActivity.newInstance(view.getContext(), result)));
    }

    public void setData(YoutubeResult result) {
        this.result = result;
        show(result.getTitle(), result.getThumbnail().getUrl());
    }
}
