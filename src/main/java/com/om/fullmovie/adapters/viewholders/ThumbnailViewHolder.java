package com.om.fullmovie.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.om.fullmovie.R;

/**
 * A card with an image and a line of text, the views item_thumbnail and item_title that the
 * item_fullmovie_large, full_movie_grid_item and grid_item layouts share. Subclasses bind their
 * own model through show.
 */
public abstract class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    private final ImageView thumbnail;
    private final TextView  title;

    public ThumbnailViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.item_thumbnail);
        title = itemView.findViewById(R.id.item_title);
    }

    /**
     * Sets the text at once; Glide loads the image in the background, centre-cropped.
     */
    protected void show(String text, String imageUrl) {
        title.setText(text);

        RequestOptions options = new RequestOptions().centerCrop()
                                                     .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                     .priority(Priority.HIGH);
        Glide.with(itemView.getContext())
             .asBitmap()
             .load(imageUrl)
             .apply(options)
             .into(thumbnail);
    }
}
