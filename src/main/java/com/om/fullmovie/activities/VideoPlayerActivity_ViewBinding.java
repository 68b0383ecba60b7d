/*
 * Binds VideoPlayerActivity's view fields to views found by id under a source view, and sets them
 * back to null on unbind. Every lookup is optional, so an id missing from the layout leaves its
 * field null instead of throwing. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.om.fullmovie.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null, which marks the bindings as cleared.
   */
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoDescTv = Utils.findOptionalViewAsType(source, R.id.video_desc, "field 'videoDescTv'", TextView.class);
    target.youtubeWebView = Utils.findOptionalViewAsType(source, R.id.youtube_webview, "field 'youtubeWebView'", WebView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.youtube_fragment_layout, "field 'container'", LinearLayout.class);
    target.relatedVideoRv = Utils.findOptionalViewAsType(source, R.id.related_videos_rv, "field 'relatedVideoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.videoDescTv = null;
    target.youtubeWebView = null;
    target.container = null;
    target.relatedVideoRv = null;
  }
}
