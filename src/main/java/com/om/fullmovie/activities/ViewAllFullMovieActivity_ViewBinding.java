/*
 * Binds ViewAllFullMovieActivity's progress bar, movie list and error view by id, and sets them to
 * null on unbind. Each lookup is required, so a layout lacking any of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.om.fullmovie.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

import tr.xip.errorview.ErrorView;

public class ViewAllFullMovieActivity_ViewBinding implements Unbinder {
  private ViewAllFullMovieActivity target;

  @UiThread
  public ViewAllFullMovieActivity_ViewBinding(ViewAllFullMovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllFullMovieActivity_ViewBinding(ViewAllFullMovieActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mRVallFullMovies = Utils.findRequiredViewAsType(source, R.id.rv_all_full_movies, "field 'mRVallFullMovies'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllFullMovieActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mRVallFullMovies = null;
    target.errorView = null;
  }
}
