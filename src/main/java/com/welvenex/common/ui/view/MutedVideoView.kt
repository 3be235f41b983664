package com.welvenex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A video view that plays without sound, on a loop (a background video).
 */
class MutedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    init {
        // A caller that sets its own prepared listener replaces this one, and the video is then
        // neither muted nor looped.
        setOnPreparedListener { player ->
            player.setVolume(0f, 0f)
            player.isLooping = true
        }
    }
}
