/*
 * Shows movie briefs as small poster cards. ButterKnife binds each holder's views, and setData
 * writes the title, loads the poster with Glide and, once the bitmap is ready, colours the title
 * strip from a Palette of that bitmap. A tap on the card opens the detail screen for the movie's
 * id, and a tap on the video view searches videos by the title of the last bound movie. The list
 * passed in is read directly, so the caller must notify the adapter after changing it.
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

import androidx.annotation.NonNull;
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
import com.om.fullmovie.activities.MovieDetailActivity;
import com.om.fullmovie.activities.SearchVideoActivity;
import com.om.fullmovie.network.movies.MovieBrief;

import java.util.List;

public class MovieBriefsSmallAdapter extends RecyclerView.Adapter<MovieBriefsSmallAdapter.MovieViewHolder> {

    /**
     * Inflates rows and starts the detail screen on card taps.
     */
    private Context mContext;
    private List<MovieBrief> mMovies;


    public MovieBriefsSmallAdapter(Context context, List<MovieBrief> movies) {
        this.mContext = context;
        this.mMovies = movies;
    }


    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {

        // Inflating from the adapter's context rather than the parent's applies that context's
        // theme to the small card layout.
        return new MovieViewHolder(
                LayoutInflater.from(mContext)
                              .inflate(R.layout.item_show_small,
                                      parent, false));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        holder.setData(mMovies.get(position));
    }

    @Override
    public int getItemCount() {
        return mMovies.size();
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.movie_poster)
        ImageView poster;

        @BindView(R.id.movie_name)
        TextView title;

        @BindView(R.id.title_background)
        View titleBackground;

        /**
         * Holds the brief from the latest setData so that video() can read its title. It is
         * replaced each time the holder is recycled for another row.
         */
        private MovieBrief movie;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // A row with no position (being removed, or before the next layout) opens nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                final Intent intent = new Intent(mContext, MovieDetailActivity.class);
                // Reading the id from the list at tap time, instead of from movie, keeps it tied
                // to the holder's current row. For example, a holder rebound from row 2 to row 9
                // opens row 9's movie.
                intent.putExtra("movie_id", mMovies.get(getAdapterPosition()).getId());
                mContext.startActivity(intent);
            });
        }

        /**
         * Takes the palette's vibrant colour, falling back to the translucent black resource when
         * no vibrant swatch is found.
         */
        private void setBackgroundColor(Palette palette){
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }

        public void setData(MovieBrief movie) {
            this.movie = movie;
            title.setText(movie.getTitle());
            // centerCrop fills the poster area, AUTOMATIC leaves the disk-cache choice to Glide,
            // and HIGH priority lets poster loads run ahead of lower-priority work.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load("https://image.tmdb.org/t/p/w342/" + movie.getPosterPath())
                    .apply(options)
                    .into(new BitmapImageViewTarget(poster){
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Letting the parent show the bitmap first means the poster appears
                            // before the colour extraction, which is slower, begins.
                            super.onResourceReady(resource, transition);
                            // Extraction runs in the background and the listener fires later with
                            // the result, so the strip changes colour after the poster is already
                            // visible.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(@NonNull Palette palette) {
                                    setBackgroundColor(palette);
                                }
                            });
                        }
                    });
        }

        @OnClick(R.id.video)
        public void video(){
            // Needs setData to have run first, since the search uses the stored movie's title, not
            // its id.
            Intent intent = SearchVideoActivity.getInstance(itemView.getContext(), movie.getTitle());
            itemView.getContext().startActivity(intent);

        }
    }

}
