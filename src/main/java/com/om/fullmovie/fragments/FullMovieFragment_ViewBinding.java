/*
 * Wires a FullMovieFragment to its view tree. Eight list or container views are looked up
 * optionally and may end up null. The progress bar, shimmer layout, main layout and error view are
 * required. Six see-all views get click listeners that call the matching viewAll method on the
 * fragment. unbind reverses this once by nulling every field it set and detaching the six
 * listeners, and a second call throws.
 */
package com.om.fullmovie.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.om.fullmovie.R;

import tr.xip.errorview.ErrorView;

public class FullMovieFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which treats null as already cleared.
   */
  private FullMovieFragment target;

  /**
   * This field and the five below each keep one see-all view so that unbind can detach its
   * listener; their order does not matter.
   */
  private View view2131362703;

  private View view2131362704;

  private View view2131362705;

  private View view2131362708;

  private View view2131362706;

  private View view2131362707;

  public FullMovieFragment_ViewBinding(final FullMovieFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null instead of throwing when the id is absent, so code using
    // these eight fields has to allow for a layout that lacks a row.
    target.mRVAction = Utils.findOptionalViewAsType(source, R.id.rv_action, "field 'mRVAction'", RecyclerView.class);
    target.mRVHorror = Utils.findOptionalViewAsType(source, R.id.rv_horror, "field 'mRVHorror'", RecyclerView.class);
    target.mShorts = Utils.findOptionalViewAsType(source, R.id.rv_shorts, "field 'mShorts'", RecyclerView.class);
    target.mRVScienceFiction = Utils.findOptionalViewAsType(source, R.id.rv_science_fiction, "field 'mRVScienceFiction'", RecyclerView.class);
    target.mRVComedy = Utils.findOptionalViewAsType(source, R.id.rv_comedy, "field 'mRVComedy'", RecyclerView.class);
    target.mRVDrama = Utils.findOptionalViewAsType(source, R.id.rv_drama, "field 'mRVDrama'", RecyclerView.class);
    target.mRVoldMovies = Utils.findOptionalViewAsType(source, R.id.rv_old_movies, "field 'mRVoldMovies'", RecyclerView.class);
    target.oldMoviesLL = Utils.findOptionalViewAsType(source, R.id.ll_old_movies, "field 'oldMoviesLL'", FrameLayout.class);
    // A required lookup throws IllegalStateException if the id is absent or the view is not of the
    // given class. A layout without one of these four views therefore fails during binding, not at
    // first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLL'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    // The quoted method name is used only in the exception message when see_all_action cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.see_all_action, "method 'viewAllActionMovies'");
    view2131362703 = view;
    // This is a debounced listener: after one accepted click, clicks on any debounced view are
    // ignored until the re-enable step posted to the main thread runs. A double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllActionMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_comedy, "method 'viewAllComedyMovies'");
    view2131362704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllComedyMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_drama, "method 'viewAllDramaMovies'");
    view2131362705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllDramaMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_science_fiction_movie, "method 'viewAllScienceMovies'");
    view2131362708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllScienceMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_horror_movie, "method 'viewAllHorrorMovies'");
    view2131362706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllHorrorMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_old_movie, "method 'viewAllOldMovies'");
    view2131362707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllOldMovies();
      }
    });
  }

  @Override
  public void unbind() {
    FullMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared first, the null check above stops a second unbind before any
    // field is touched.
    this.target = null;

    target.mRVAction = null;
    target.mRVHorror = null;
    target.mShorts = null;
    target.mRVScienceFiction = null;
    target.mRVComedy = null;
    target.mRVDrama = null;
    target.mRVoldMovies = null;
    target.oldMoviesLL = null;
    target.progressBar = null;
    target.shimmerFrameLayout = null;
    target.mainLL = null;
    target.errorView = null;

    // Each listener is detached so the view stops referencing the fragment through the anonymous
    // class.
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131362704.setOnClickListener(null);
    view2131362704 = null;
    view2131362705.setOnClickListener(null);
    view2131362705 = null;
    view2131362708.setOnClickListener(null);
    view2131362708 = null;
    view2131362706.setOnClickListener(null);
    view2131362706 = null;
    view2131362707.setOnClickListener(null);
    view2131362707 = null;
  }
}
