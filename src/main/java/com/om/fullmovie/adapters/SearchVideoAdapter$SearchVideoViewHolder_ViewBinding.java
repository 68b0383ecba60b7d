/*
 * Binds the three views of a search result row into a SearchVideoAdapter.SearchVideoViewHolder and
 * clears them again on unbind. The constructor finds each view by id under the row's root view and
 * stores it in the holder's package-visible fields. unbind nulls those fields and may run only
 * once per binding.
 */
package com.om.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

public class SearchVideoAdapter$SearchVideoViewHolder_ViewBinding implements Unbinder {
  private SearchVideoAdapter.SearchVideoViewHolder target;

  public SearchVideoAdapter$SearchVideoViewHolder_ViewBinding(SearchVideoAdapter.SearchVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup here is required: if the layout lacks the id, the constructor throws, and the
    // quoted field name appears in the message.
    target.videoPoster = Utils.findRequiredViewAsType(source, R.id.video_poster, "field 'videoPoster'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoDesc = Utils.findRequiredViewAsType(source, R.id.video_desc, "field 'videoDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchVideoAdapter.SearchVideoViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails fast on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPoster = null;
    target.videoTitle = null;
    target.videoDesc = null;
  }
}
