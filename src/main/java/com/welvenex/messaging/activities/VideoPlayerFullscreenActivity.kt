/*
 * Plays a video full screen from a URL and start position passed in the launch intent, and hands
 * the position reached back to the caller on exit. The player is built lazily on first use, so the
 * view setup, onPause, onDestroy and the exit path all share one instance. Back press and the
 * fullscreen toggle both exit through one method that sets RESULT_OK with the current position.
 * Errors from the shared error host are shown as alerts.
 */
package com.welvenex.messaging.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.common.error.ErrorHost
import com.welvenex.messaging.databinding.ActivityExoplayerFullscreenBinding
import com.welvenex.messaging.util.buildVideoPlayer
import com.welvenex.messaging.util.setupWithFullscreenOnclickListener
import com.google.android.exoplayer2.SimpleExoPlayer
import welvenex.common.extensions.extraNotNull
import welvenex.common.extensions.updateStatusBar
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import org.koin.android.ext.android.inject

class VideoPlayerFullscreenActivity :
    AppCompatActivity(),
    BaseErrorHost {

    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorHost: ErrorHost by inject()
    private lateinit var binding: ActivityExoplayerFullscreenBinding
    private val errorAlertFactory: ErrorAlertFactory by inject()

    private val videoUrl: String by extraNotNull(EXTRA_VIDEO_URL, "")
    private val videoProgress: Long by extraNotNull(EXTRA_VIDEO_PROGRESS, 0L)

    /**
     * Created on first access, which is normally the post callback in onCreate.
     */
    private val exoPlayer: SimpleExoPlayer by lazy {
        buildVideoPlayer(videoUrl, videoProgress, true)
    }

    companion object {
        const val EXTRA_VIDEO_URL = "extra_video_url"
        const val EXTRA_VIDEO_PROGRESS = "extra_video_progress"
        const val REQUEST_CODE = 9873

        /**
         * The result comes back under the same EXTRA_VIDEO_PROGRESS key, so callers read it with
         * the key they wrote.
         */
        fun getIntent(ctx: Context, url: String, videoProgress: Long): Intent {
            return Intent(ctx, VideoPlayerFullscreenActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL, url)
                putExtra(EXTRA_VIDEO_PROGRESS, videoProgress)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()

        super.onCreate(savedInstanceState)
        binding = ActivityExoplayerFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        errorHost.errorSingleLiveEvent.observeNonNull(this, ::showBaseError)

        // Posting defers the wiring until the view has been attached and laid out.
        binding.videoView.post {
            binding.videoView.setupWithFullscreenOnclickListener(exoPlayer) {
                finishFullscreenAndFallbackWithVideoProgress()
            }
        }
    }

    override fun onPause() {
        // Only pauses, keeping the player and its position for when the screen returns.
        exoPlayer.playWhenReady = false
        exoPlayer.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // After release the player must not be used again.
        exoPlayer.release()
        super.onDestroy()
    }

    override fun showBaseError(error: BaseErrorClass) {
        // A 401 error code gets the authentication alert; any other code gets the generic alert
        // built from the error.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }

    /**
     * Super is not called, so the result is set before finish() runs.
     */
    override fun onBackPressed() {
        finishFullscreenAndFallbackWithVideoProgress()
    }

    // Hands the current playback position back to the caller
    private fun finishFullscreenAndFallbackWithVideoProgress() {
        val intent = Intent().apply { putExtra(EXTRA_VIDEO_PROGRESS, exoPlayer.currentPosition) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
