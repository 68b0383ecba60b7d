/*
 * Connects TrendingFragment's annotated fields to views found by id under the given root, and
 * sends clicks on the apply view to target.load(). Every lookup is required, so a missing id or a
 * wrong view type fails inside the constructor. unbind nulls the same six fields and the click
 * listener, then drops the target, so a second unbind throws.
 */
package com.om.fullmovie.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.om.fullmovie.R;

import tr.xip.errorview.ErrorView;

public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  /**
   * Apply view kept so unbind can detach its listener.
   */
  private View view7f0a006f;

  public TrendingFragment_ViewBinding(final TrendingFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mRVallFullMovies = Utils.findRequiredViewAsType(source, R.id.rv_all_full_movies, "field 'mRVallFullMovies'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.regionSpinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'regionSpinner'", Spinner.class);
    target.videoCategorySpinner = Utils.findRequiredViewAsType(source, R.id.video_category_spinner, "field 'videoCategorySpinner'", Spinner.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.apply, "method 'load'");
    view7f0a006f = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap starts a
    // single load().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    TrendingFragment target = this.target;
    // Makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mRVallFullMovies = null;
    target.errorView = null;
    target.regionSpinner = null;
    target.videoCategorySpinner = null;
    target.shimmerFrameLayout = null;

    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
  }
}
