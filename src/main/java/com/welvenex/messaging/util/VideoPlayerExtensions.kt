/*
 * Builds ExoPlayer instances for message videos and classifies video links. buildVideoPlayer
 * returns a prepared player at once. For Vimeo links, the playable URL comes from
 * GetVimeoUrlUseCase and is set in its success callback; other links are set directly. The string
 * helpers detect YouTube and Vimeo links and extract a YouTube id.
 */
package com.welvenex.messaging.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageButton
import com.welvenex.messaging.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import welvenex.core.usecases.vimeo.GetVimeoUrlUseCase
import welvenex.core.usecases.vimeo.videoUrlIfAny
import timber.log.Timber
import java.util.regex.Pattern

fun Context.buildVideoPlayer(
    url: String,
    startFrom: Long = 0,
    playWhenReady: Boolean = false
): SimpleExoPlayer {
    val exoPlayer = SimpleExoPlayer.Builder(this).build()

    if (url.isVimeo()) {
        // Keeps every digit in the url, so vimeo.com/123456 gives 123456.
        val videoId = url.filter { char -> char.isDigit() }
        GetVimeoUrlUseCase(videoId).execute(
            { response ->
                response.videoUrlIfAny()?.let {
                    // Nothing is set if the response has no video URL, and request failures are
                    // only logged.
                    exoPlayer.setMediaItem(MediaItem.fromUri(it), false)
                }
            },
            {
                Timber.e(it, "VimeoUrl request failure")
            }
        )
    } else {
        exoPlayer.setMediaItem(MediaItem.fromUri(url), false)
    }

    exoPlayer.seekTo(startFrom)
    exoPlayer.prepare()
    exoPlayer.playWhenReady = playWhenReady

    return exoPlayer
}


@SuppressLint("ClickableViewAccessibility")
fun StyledPlayerView.setupWithFullscreenOnclickListener(exoPlayer: SimpleExoPlayer, onFullscreenToggle: () -> Unit) {
    player = exoPlayer
    controllerShowTimeoutMs = 2000 //delay hiding the controls when no interaction is done
    findViewById<ImageButton>(R.id.exo_fullscreen_custom)
        .setOnClickListener {
            onFullscreenToggle()
        }
}


fun String.isYouTube(): Boolean {
    // Dots are removed first, so youtu.be also matches as youtube.
    return replace(".", "").contains(
        other = "youtube",
        ignoreCase = true
    )
}


fun String.isVimeo(): Boolean {
    return contains(
        other = "vimeo",
        ignoreCase = true
    )
}

fun String.getYouTubeId(): String? {
    val pattern =
        "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
    val compiledPattern = Pattern.compile(pattern)
    val matcher = compiledPattern.matcher(this)
    // The lookbehind needs one of the listed prefixes, then takes characters up to #, &, ? or a
    // newline: watch?v=abc123&t=5 gives abc123, and a link with no prefix gives null.
    return if (matcher.find()) {
        matcher.group()
    } else {
        null
    }
}
