/*
 * Shows TV show briefs as large poster cards, with each show's name drawn on a tinted strip. The
 * adapter reads straight from the context and list given to its constructor and has no setter or
 * notify calls of its own. Each holder loads the poster through Glide and then has Palette pick
 * the strip color from the loaded bitmap. Tapping the card opens the show's detail screen, and
 * tapping the video button opens a video search for the show's name.
 */
package com.om.fullmovie.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.SearchVideoActivity;
import com.om.fullmovie.activities.TVShowDetailActivity;
import com.om.fullmovie.network.tvshows.TVShowBrief;

import java.util.List;

public class TVShowBriefsLargeAdapter extends RecyclerView.Adapter<TVShowBriefsLargeAdapter.TVShowViewHolder> {

    /**
     * Used both to inflate rows and to start the detail activity from card taps.
     */
    private Context           mContext;
    /**
     * Held by reference, not copied: the caller owns this list, and any change to it must be
     * followed by a notify call on this adapter.
     */
    private List<TVShowBrief> mTVShows;

    public TVShowBriefsLargeAdapter(Context context, List<TVShowBrief> tvShows) {
        mContext = context;
        mTVShows = tvShows;
    }

    @Override
    public TVShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TVShowViewHolder(LayoutInflater.from(mContext)
                                                  .inflate(R.layout.item_show_large, parent, false));
    }

    @Override
    public void onBindViewHolder(TVShowViewHolder holder, int position) {
        holder.setData(mTVShows.get(position));
    }

    @Override
    public int getItemCount() {
        return mTVShows.size();
    }

    public class TVShowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster) ImageView poster;
        @BindView(R.id.movie_name) TextView    title;
        @BindView(R.id.title_background) View  titleBackground;
        /**
         * The show last bound to this holder; video builds its search from it.
         */
        private TVShowBrief                    tv;

        public TVShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card tap looks the show up by the current adapter position, so it reads the list
            // as it stands at tap time.
            itemView.setOnClickListener(v -> {
                // A row with no position (being removed, or before the next layout) opens nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(mContext, TVShowDetailActivity.class);
                // The detail screen receives the show's id under the "tv_show_id" key.
                intent.putExtra("tv_show_id", mTVShows.get(getAdapterPosition()).getId());
                mContext.startActivity(intent);
            });
        }

        /**
         * getVibrantColor returns the palette's vibrant swatch color, or the black_translucent_60
         * color when no vibrant swatch was found.
         */
        private void setBackgroundColor(Palette palette) {
            int backgroundColor = palette.getVibrantColor(itemView.getContext()
                                                                  .getResources()
                                                                  .getColor(R.color.black_translucent_60));
            titleBackground.setBackgroundColor(backgroundColor);
        }

        public void setData(TVShowBrief tv) {
            this.tv = tv;
            title.setText(tv.getOriginalName());
            RequestOptions options = new RequestOptions().centerCrop()
                                                         .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                         .priority(Priority.HIGH);
            // The brief's poster path is appended to a fixed image base address, and each load is
            // a bitmap so Palette can analyze it.
            Glide.with(itemView.getContext())
                 .asBitmap()
                 .load("https://image.tmdb.org/t/p/w342/" + tv.getPosterPath())
                 .apply(options)
                 .into(new BitmapImageViewTarget(poster) {
                     @Override
                     public void onResourceReady(Bitmap bitmap,
                                                 Transition<? super Bitmap> transition) {
                         // The super call puts the bitmap in the poster view before the color
                         // analysis starts.
                         super.onResourceReady(bitmap, transition);
                         // Palette runs in the background and calls back later, so the strip is
                         // tinted after the poster has already appeared.
                         Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                             @Override
                             public void onGenerated(Palette palette) {
                                 setBackgroundColor(palette);
                             }
                         });

                     }
                 });
        }

        @OnClick(R.id.video)
        public void video() {
            Intent intent = SearchVideoActivity.getInstance(itemView.getContext(), tv.getOriginalName());
            itemView.getContext().startActivity(intent);
        }
    }
}
