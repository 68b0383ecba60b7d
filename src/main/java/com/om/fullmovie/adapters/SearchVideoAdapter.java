/*
 * Shows YouTube search results in a RecyclerView and opens the player for a tapped row. The
 * adapter owns a private list that setYoutubeList replaces wholesale, and onBindViewHolder hands
 * one YoutubeResult to a holder. The holder keeps that result so its click listener knows which
 * video to open. Title and description are set at once, while the thumbnail loads asynchronously
 * through Glide.
 */
package com.om.fullmovie.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.VideoPlayerActivity;
import com.om.fullmovie.models.YoutubeResult;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.SearchVideoViewHolder> {

    /**
     * Final and private, so its contents change only through setYoutubeList.
     */
    private final List<YoutubeResult> youtubeList = new ArrayList<>();

    @Override
    public SearchVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView while leaving it to the RecyclerView to attach the row.
        return new SearchVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(SearchVideoViewHolder holder, int position) {
        holder.setData(youtubeList.get(position));
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    /**
     * Copies the caller's list instead of keeping it, so later edits to that list do not reach the
     * adapter until this is called again. An empty list clears every row, and all rows are redrawn
     * because no per-item change is tracked.
     */
    public void setYoutubeList(List<YoutubeResult> list) {
        youtubeList.clear();
        youtubeList.addAll(list);
        notifyDataSetChanged();
    }

    public class SearchVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_poster) ImageView videoPoster;
        @BindView(R.id.video_title) TextView   videoTitle;
        @BindView(R.id.video_desc) TextView    videoDesc;
        private YoutubeResult video;

        public SearchVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; it reads the video field at tap time, so it always opens the
            // row this holder was last bound to.
            itemView.setOnClickListener(view -> {
                Intent intent = VideoPlayerActivity.newInstance(view.getContext(), video);
                view.getContext().startActivity(intent);
            });
        }

        public void setData(YoutubeResult video) {
            // Stored before the views are filled so a tap during the image load already opens this
            // row's video.
            this.video = video;
            videoTitle.setText(video.getTitle());
            videoDesc.setText(video.getDescription());

            // centerCrop fills the poster view, AUTOMATIC disk caching lets thumbnails that have
            // already been fetched be reused, and HIGH priority puts these loads ahead of
            // lower-priority Glide requests.
            RequestOptions options = new RequestOptions().centerCrop()
                                                         .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                         .priority(Priority.HIGH);
            Glide.with(itemView.getContext())
                 .asBitmap()
                 .load(video.getThumbnail().getUrl())
                 .apply(options)
                 .into(videoPoster);
        }
    }
}
