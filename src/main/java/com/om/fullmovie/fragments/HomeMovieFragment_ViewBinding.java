/*
 * Wires a HomeMovieFragment to its view tree. Seven views are looked up optionally and may stay
 * null, the progress bar, main layout and error view are required, and four view-all ids get
 * listeners that call the fragment's matching methods. unbind runs once, nulling each field and
 * detaching the four listeners, and a second call throws IllegalStateException.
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

import com.om.fullmovie.R;

import tr.xip.errorview.ErrorView;

public class HomeMovieFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses its null value to detect a repeat call.
   */
  private HomeMovieFragment target;

  /**
   * This field and the three below keep the view-all views so that unbind can detach their
   * listeners.
   */
  private View view2131362703;

  private View view2131362704;

  private View view2131362708;

  private View view2131362706;

  public HomeMovieFragment_ViewBinding(final HomeMovieFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, yet the fragment calls methods on its
    // four rows and both old-movies views, so its layout has to supply them.
    target.mRVAction = Utils.findOptionalViewAsType(source, R.id.rv_action, "field 'mRVAction'", RecyclerView.class);
    target.mRVHorror = Utils.findOptionalViewAsType(source, R.id.rv_horror, "field 'mRVHorror'", RecyclerView.class);
    target.mRVScienceFiction = Utils.findOptionalViewAsType(source, R.id.rv_science_fiction, "field 'mRVScienceFiction'", RecyclerView.class);
    target.mRVComedy = Utils.findOptionalViewAsType(source, R.id.rv_comedy, "field 'mRVComedy'", RecyclerView.class);
    target.mRVDrama = Utils.findOptionalViewAsType(source, R.id.rv_drama, "field 'mRVDrama'", RecyclerView.class);
    target.mRVoldMovies = Utils.findOptionalViewAsType(source, R.id.rv_old_movies, "field 'mRVoldMovies'", RecyclerView.class);
    target.oldMoviesLL = Utils.findOptionalViewAsType(source, R.id.ll_old_movies, "field 'oldMoviesLL'", FrameLayout.class);
    // These three must exist and have the given class, or binding throws. checkIfLoaded and
    // showError use them without null checks.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLL'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.view_all_action, "method 'viewAllActionMovies'");
    view2131362703 = view;
    // This is a debounced listener: after an accepted click, clicks on any debounced view are
    // ignored until the re-enable step posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllActionMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_comedy, "method 'viewAllComedyMovies'");
    view2131362704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllComedyMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_science_fiction, "method 'viewAllScienceMovies'");
    view2131362708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllScienceMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_horror, "method 'viewAllHorrorMovies'");
    view2131362706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllHorrorMovies();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is nulled first, the check above is the one guard against unbinding
    // twice.
    this.target = null;

    target.mRVAction = null;
    target.mRVHorror = null;
    target.mRVScienceFiction = null;
    target.mRVComedy = null;
    target.mRVDrama = null;
    target.mRVoldMovies = null;
    target.oldMoviesLL = null;
    target.progressBar = null;
    target.mainLL = null;
    target.errorView = null;

    // Removing each listener ends the view's reference to the fragment held through the anonymous
    // class.
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131362704.setOnClickListener(null);
    view2131362704 = null;
    view2131362708.setOnClickListener(null);
    view2131362708 = null;
    view2131362706.setOnClickListener(null);
    view2131362706 = null;
  }
}
