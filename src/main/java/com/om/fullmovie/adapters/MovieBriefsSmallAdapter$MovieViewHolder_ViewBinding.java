/*
 * Connects a MovieBriefsSmallAdapter.MovieViewHolder to its row view: it looks up the poster,
 * title and title background for the holder and routes taps on the video view to the holder's
 * video method. unbind clears those fields and the listener, and a binding can be unbound only
 * once.
 */
package com.om.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

public class MovieBriefsSmallAdapter$MovieViewHolder_ViewBinding implements Unbinder {
  private MovieBriefsSmallAdapter.MovieViewHolder target;

  private View videoView;

  public MovieBriefsSmallAdapter$MovieViewHolder_ViewBinding(
      final MovieBriefsSmallAdapter.MovieViewHolder target, View source) {
    this.target = target;

    // If the row lacks the view, these optional lookups store null instead of failing. The video
    // view below is required, and its absence throws.
    target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
    target.titleBackground = source.findViewById(R.id.title_background);
    View view = Utils.findRequiredView(source, R.id.video, "method 'video'");
    videoView = view;
    // DebouncingOnClickListener ignores a tap arriving right after one it just handled, so rapid
    // taps open the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.video();
      }
    });
  }

  @Override
  public void unbind() {
    MovieBriefsSmallAdapter.MovieViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.title = null;
    target.titleBackground = null;

    // Removing the listener drops its reference to the old holder, so the view no longer keeps
    // that holder alive.
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
