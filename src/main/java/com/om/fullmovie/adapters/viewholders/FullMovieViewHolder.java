package com.om.fullmovie.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.om.fullmovie.activities.VideoPlayerActivity;
import com.om.fullmovie.network.videos.Video;

/**
 * A grid cell for a video given by name and YouTube key: the name and the video's thumbnail, and
 * a tap opens the player for it.
 */
public class FullMovieViewHolder extends ThumbnailViewHolder {

    private Video video;

    public FullMovieViewHolder(@NonNull View itemView) {
        super(itemView);
        // Reads `video` at click time, so it opens the item bound last.
        itemView.setOnClickListener(view -> view.getContext()
                .startActivity(VideoPlayerActivity.newInstance(view.getContext(), video)));
    }

    public void setData(Video video) {
        this.video = video;
        show(video.getName(), "https://img.youtube.com/vi/" + video.getKey() + "/0.jpg");
    }
}
