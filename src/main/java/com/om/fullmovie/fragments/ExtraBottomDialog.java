/*
 * Bottom sheet of app settings. Picking a source radio button stores its child index in the static
 * selectedIndex. It also passes that index to the fragment in R.id.fragment_container when that
 * fragment is a FullMovieFragment or HomeMovieFragment. The night-mode switch sets the app-wide
 * default night mode, and share, rateUs and downloadUChat start store intents.
 */
package com.om.fullmovie.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.om.fullmovie.R;

/**
 * Settings sheet: the movie source (bollywood 0, hollywood 1, animated 2, tollywood 3), night
 * mode, share, rate us and a link to uChat.
 */
public class ExtraBottomDialog extends BottomSheetDialogFragment {

    /**
     * Prefix of this app's store page; share and rateUs append the package name to it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String UCHAT_PAGE = "https://play.google.com/store/search?q=uChat&c=apps";

    /**
     * The last source picked in any instance; -1 before the first pick.
     */
    private static int selectedIndex = -1;

    RadioGroup radioGroup;
    RadioButton bollywoodRb;
    RadioButton hollywoodRb;
    RadioButton animatedRb;
    RadioButton tollywoodRb;
    LinearLayout movieCategory;
    View line;
    TextView uChatTv;
    Switch nightModeSwitch;

    /**
     * Static, so a pick outlives the sheet and is restored the next time onCreateView runs.
     */
    public static int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_extra_bottom, container, false);
        ButterKnife.bind(this, view);

        // The radio buttons are the group's children in index order.
        if (selectedIndex != -1) {
            ((RadioButton) radioGroup.getChildAt(selectedIndex)).setChecked(true);
        }
        // Registered after the saved check is restored, so reopening the sheet does not reload the
        // shown fragment.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Index of the checked button among the group's children, e.g. the third button gives
            // 2 (animated).
            selectedIndex = group.indexOfChild(group.findViewById(checkedId));
            // Any other fragment ignores the pick, but the index is still kept.
            Fragment shown = requireActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (shown instanceof FullMovieFragment) {
                ((FullMovieFragment) shown).setMovieType(selectedIndex);
            } else if (shown instanceof HomeMovieFragment) {
                ((HomeMovieFragment) shown).setMovieType(selectedIndex);
            }
        });

        // Any mode other than MODE_NIGHT_YES, e.g. following the system, shows the switch off. It
        // is set before the listener, so opening the sheet changes no mode.
        nightModeSwitch.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // setDefaultNightMode applies to every activity of the app and recreates those already
        // running.
        nightModeSwitch.setOnCheckedChangeListener((button, checked) -> AppCompatDelegate.setDefaultNightMode(
                checked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO));
        return view;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + requireContext().getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void rateUs() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + requireContext().getPackageName())));
    }

    public void downloadUChat() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UCHAT_PAGE)));
    }
}
