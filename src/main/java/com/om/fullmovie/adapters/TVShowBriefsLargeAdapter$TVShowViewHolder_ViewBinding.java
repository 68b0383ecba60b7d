/*
 * Connects a TVShowBriefsLargeAdapter.TVShowViewHolder to its row views and sends taps on the
 * video button to the holder's video method. The poster, title and title background are looked up
 * optionally and can be left null, while the video view must exist. unbind clears those fields,
 * detaches the click listener and may run only once.
 */
package com.om.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

public class TVShowBriefsLargeAdapter$TVShowViewHolder_ViewBinding implements Unbinder {
  private TVShowBriefsLargeAdapter.TVShowViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view7f0a0383;

  public TVShowBriefsLargeAdapter$TVShowViewHolder_ViewBinding(
      final TVShowBriefsLargeAdapter.TVShowViewHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookups store null instead of throwing when the layout has no such id.
    target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
    target.titleBackground = source.findViewById(R.id.title_background);
    view = Utils.findRequiredView(source, R.id.video, "method 'video'");
    view7f0a0383 = view;
    // The debouncing listener drops rapid repeat taps before it calls video on the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
  }

  @Override
  public void unbind() {
    TVShowBriefsLargeAdapter.TVShowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.title = null;
    target.titleBackground = null;

    // Removing the listener stops a tap after unbind from calling into a holder that is no longer
    // bound.
    view7f0a0383.setOnClickListener(null);
    view7f0a0383 = null;
  }
}
