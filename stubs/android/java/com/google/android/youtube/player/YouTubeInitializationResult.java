/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (never published to Maven).
 * Own code: why a player could not be initialized.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
