/*
 * Stand-in for YouTubePlayerSupportFragmentX (an AndroidX port of the YouTube Android Player API's fragment; the API
 * was never published to Maven). No player engine can be had, so this is a plain stand-in written from the app's
 * call site: once its view exists it reports a player to the listener given to initialize, and shows the id of
 * the video that player is given.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    @Nullable private YouTubePlayer.OnInitializedListener listener;
    @Nullable private TextView screen;
    @Nullable private String videoId;
    private boolean playing;

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and initialization never fails, unlike the player API, which can
        // report a failure.
        this.listener = listener;
        if (screen != null) reportInitialized();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        return screen;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        render();
        if (listener != null) reportInitialized();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        screen = null;
    }

    private void reportInitialized() {
        YouTubePlayer.OnInitializedListener l = listener;
        listener = null;
        // wasRestored is always false here, and each initialize call is reported once.
        l.onInitializationSuccess(this, new Player(), false);
    }

    private void render() {
        if (screen != null) screen.setText(videoId == null ? "" : (playing ? "\u25B6 " : "") + videoId);
    }

    private class Player implements YouTubePlayer {
        // There is no player window here to make fullscreen or give a fullscreen button.
        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }

        @Override
        public void cueVideo(String id) {
            videoId = id;
            playing = false;
            render();
        }

        @Override
        public void play() {
            playing = videoId != null;
            render();
        }
    }
}
