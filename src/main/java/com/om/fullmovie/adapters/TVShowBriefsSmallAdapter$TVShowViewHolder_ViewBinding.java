/*
 * Connects a TVShowBriefsSmallAdapter.TVShowViewHolder to the views of a small show card and sends
 * video button taps to the holder's video method. The poster, title and title background may come
 * back null because they are looked up optionally, while the video view is required. unbind nulls
 * the fields and removes the listener, and a second call throws.
 */
package com.om.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

public class TVShowBriefsSmallAdapter$TVShowViewHolder_ViewBinding implements Unbinder {
  private TVShowBriefsSmallAdapter.TVShowViewHolder target;

  /**
   * Holds the video view so its click listener can be detached during unbind.
   */
  private View view7f0a0383;

  public TVShowBriefsSmallAdapter$TVShowViewHolder_ViewBinding(
      final TVShowBriefsSmallAdapter.TVShowViewHolder target, View source) {
    this.target = target;

    View view;
    target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
    // A plain findViewById, so a layout without this id leaves the field null without throwing.
    target.titleBackground = source.findViewById(R.id.title_background);
    view = Utils.findRequiredView(source, R.id.video, "method 'video'");
    view7f0a0383 = view;
    // Debounced so quick repeat taps on the video button do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
  }

  @Override
  public void unbind() {
    TVShowBriefsSmallAdapter.TVShowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.title = null;
    target.titleBackground = null;

    // Without this, the button would keep calling video on a holder whose bindings are cleared.
    view7f0a0383.setOnClickListener(null);
    view7f0a0383 = null;
  }
}
