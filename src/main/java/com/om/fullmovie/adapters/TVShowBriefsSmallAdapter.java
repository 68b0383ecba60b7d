/*
 * Shows TV show briefs as small poster cards, with the name on a strip tinted to match the poster.
 * The context and list come from the constructor and are read directly, and the adapter never
 * changes or notifies on its own. Each holder loads the poster with Glide, and Palette then colors
 * the strip from that bitmap. A card tap opens the detail screen for the show at that position,
 * and a video button tap searches videos by the show's original name.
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
import java.util.Objects;

public class TVShowBriefsSmallAdapter extends RecyclerView.Adapter<TVShowBriefsSmallAdapter.TVShowViewHolder> {

    /**
     * Inflates rows and starts the detail activity when a card is tapped.
     */
    private Context           mContext;
    /**
     * Not copied, so the caller's later edits show up only after it notifies this adapter.
     */
    private List<TVShowBrief> mTVShows;

    public TVShowBriefsSmallAdapter(Context context, List<TVShowBrief> tvShows) {
        mContext = context;
        mTVShows = tvShows;
    }

    @Override
    public TVShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TVShowViewHolder(LayoutInflater.from(mContext)
                                                  .inflate(R.layout.item_show_small, parent, false));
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
         * Set on every bind and read by video to build the search query.
         */
        private TVShowBrief tv;

        public TVShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Reads the show from the list at the current adapter position when tapped, instead of
            // using the stored tv field.
            view.setOnClickListener(v -> {
                // A row with no position (being removed, or before the next layout) opens nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                Intent intent = new Intent(mContext, TVShowDetailActivity.class);

                // The show's id travels to the detail screen as the "tv_show_id" extra.
                intent.putExtra("tv_show_id", mTVShows.get(getAdapterPosition()).getId());

                mContext.startActivity(intent);
            });
        }

        /**
         * Falls back to the black_translucent_60 color when the palette has no vibrant swatch.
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
            // The poster path is joined to a fixed image base address and loaded as a bitmap so it
            // can be fed to Palette.
            Glide.with(itemView.getContext())
                 .asBitmap()
                 .load("https://image.tmdb.org/t/p/w342/" + tv.getPosterPath())
                 .apply(options)
                 .into(new BitmapImageViewTarget(Objects.requireNonNull(poster)) {
                     @Override
                     public void onResourceReady(Bitmap bitmap,
                                                 Transition<? super Bitmap> transition) {
                         // Shows the bitmap in the poster view first; the strip color follows once
                         // Palette finishes.
                         super.onResourceReady(bitmap, transition);
                         // Generation is asynchronous, and the callback applies the chosen color
                         // to the title background.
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
