/*
 * A small stand-in for the YouTube Android Player API's YouTubePlayer, written for this project;
 * it is not the real library, which no package registry serves. It declares only what
 * VideoPlayerActivity uses. No player is ever handed out here (see YouTubePlayerSupportFragmentX).
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    void loadVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    void addFullscreenControlFlag(int flag);

    void play();

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setFullscreen(boolean fullscreen);

    /** Something that can build a player, such as YouTubePlayerSupportFragmentX. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    enum PlayerStyle {
        DEFAULT
    }
}
