/*
 * Connects an ExtraBottomDialog to its inflated view. The constructor looks up each view under
 * source, stores it in a dialog field and hooks three click targets to dialog methods; unbind
 * undoes all of it. Optional lookups leave a field null when the id is absent, while required ones
 * throw IllegalStateException with the quoted field or method text in the message.
 */
package com.om.fullmovie.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.fullmovie.R;

public class ExtraBottomDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses its null value to reject a
   * second call.
   */
  private ExtraBottomDialog target;

  /**
   * The three view fields hold the click targets so unbind can still detach their listeners after
   * the dialog's own references are cleared.
   */
  private View view2131362491;

  private View view2131362420;

  private View view2131362673;

  public ExtraBottomDialog_ViewBinding(final ExtraBottomDialog target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.bollywoodRb = Utils.findOptionalViewAsType(source, R.id.bollywood, "field 'bollywoodRb'", RadioButton.class);
    target.hollywoodRb = Utils.findOptionalViewAsType(source, R.id.hollywood, "field 'hollywoodRb'", RadioButton.class);
    target.animatedRb = Utils.findOptionalViewAsType(source, R.id.animated, "field 'animatedRb'", RadioButton.class);
    target.tollywoodRb = Utils.findOptionalViewAsType(source, R.id.tollywood, "field 'tollywoodRb'", RadioButton.class);
    target.movieCategory = Utils.findOptionalViewAsType(source, R.id.movie_category, "field 'movieCategory'", LinearLayout.class);
    // A plain lookup with no type check and no exception: the field stays null when the layout has
    // no such id.
    target.line = source.findViewById(R.id.bottom_nav_line);
    view = Utils.findRequiredView(source, R.id.uChat, "field 'uChatTv' and method 'downloadUChat'");
    target.uChatTv = Utils.castView(view, R.id.uChat, "field 'uChatTv'", TextView.class);
    view2131362673 = view;
    // With the debouncing listener, once a click is accepted, clicks on any debounced view are
    // ignored until the main thread runs the re-enable step that click posted. A quick double tap
    // therefore calls downloadUChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadUChat();
      }
    });
    target.nightModeSwitch = Utils.findRequiredViewAsType(source, R.id.strict_mode, "field 'nightModeSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    view2131362491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_us, "method 'rateUs'");
    view2131362420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateUs();
      }
    });
  }

  @Override
  public void unbind() {
    ExtraBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.radioGroup = null;
    target.bollywoodRb = null;
    target.hollywoodRb = null;
    target.animatedRb = null;
    target.tollywoodRb = null;
    target.movieCategory = null;
    target.line = null;
    target.uChatTv = null;
    target.nightModeSwitch = null;

    // Removing each listener drops the anonymous class's reference back to the dialog.
    view2131362673.setOnClickListener(null);
    view2131362673 = null;
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
  }
}
