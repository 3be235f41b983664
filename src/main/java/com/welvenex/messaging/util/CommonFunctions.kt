/*
 * Helpers for leaving a message screen. tryToRedirect turns a web link into an in-app deep-link
 * intent, or hands control back through onFailure. The video pair launches the fullscreen player
 * for a result, then decodes that result into a playback position.
 */
package com.welvenex.messaging.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welvenex.messaging.activities.VideoPlayerFullscreenActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Context.tryToRedirect(url: String, onFailure: () -> Unit) {
    val uri = Uri.parse(url)
    // A link containing redirection and screen=offers opens the app URI ending in /offers; if
    // screen is missing, the template inserts the text null.
    if (uri.toString().contains("redirection", ignoreCase = true)) {
        val uriValue = uri.getQueryParameter("screen")
        try {
            val openApp = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafeapp.example/$uriValue"))
            openApp.putExtra("IS_LAUNCHED_FROM_DEEPLINK", true)
            startActivity(openApp)
        } catch (ex: ActivityNotFoundException) {
            // A missing handler is only logged; onFailure is not called in either deep-link
            // branch.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    } else if (uri.toString().contains("//app.cafeapp.example/")) {
        try {
            // Takes the text after the last slash of the raw url, so .../promo/42 gives 42, and
            // any query string stays attached.
            val uriPath = url.split("/").last()
            val openApp = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafeapp.example/$uriPath"))
            openApp.putExtra("IS_LAUNCHED_FROM_DEEPLINK", true)
            startActivity(openApp)
        } catch (ex: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    } else {
        onFailure()
    }
}

fun Fragment.startVideoPlayerFullscreenForResult(url: String, videoProgress: Long) {
    // A fragment with no context does nothing.
    context?.let {
        startActivityForResult(
            Intent(VideoPlayerFullscreenActivity.getIntent(it, url, videoProgress)),
            VideoPlayerFullscreenActivity.REQUEST_CODE
        )
    }
}


fun onVideoPlayerFullscreenResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
    onResultOk: (videoProgress: Long) -> Unit,
    onResultFailure: () -> Unit
) {
    when (requestCode) {
        VideoPlayerFullscreenActivity.REQUEST_CODE -> {
            // With the matching request code but a non-OK result or null data, neither callback
            // runs; a missing or non-Long progress extra becomes 0.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val videoProgress = data.extras?.get(VideoPlayerFullscreenActivity.EXTRA_VIDEO_PROGRESS) as? Long ?: 0L
                onResultOk(videoProgress)
            }
        }
        else -> {
            onResultFailure()
        }
    }
}
