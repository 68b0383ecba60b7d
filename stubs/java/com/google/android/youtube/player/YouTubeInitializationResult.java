/*
 * A small stand-in for the YouTube Android Player API's YouTubeInitializationResult, written for
 * this project; it is not the real library, which no package registry serves. Only the result
 * this stand-in reports is declared.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
