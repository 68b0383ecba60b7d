/*
 * A small stand-in for the YouTube Android Player API's YouTubePlayerSupportFragmentX, written for
 * this project; it is not the real library, which no package registry serves. The YouTube app
 * that would play the video is not here either, so initialize always reports SERVICE_MISSING and
 * the caller falls back to its own player.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    /**
     * An empty frame where the player would be; a fragment declared in a layout must make a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Calls the listener's onInitializationFailure with SERVICE_MISSING before returning.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
