package com.welvenex.webwrapper

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 25: the Start tab's puzzle tile opens the puzzle page inside the app, under the tile's title; the cross closes it. */
@RunWith(RobolectricTestRunner::class)
class PuzzleWebActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePuzzleTileOpensThePuzzlePageUnderItsTitle() {
        // As the Start tab's tile builds it.
        val tile = Intent(app, PuzzleWebActivity::class.java)
            .putExtra("weblink_url", "https://puzzle-poc.example/")
            .putExtra("web_view_title", "PUZZLES")
        assertNotNull(app.packageManager.resolveActivity(tile, 0))
        val activity = Robolectric.buildActivity(PuzzleWebActivity::class.java, tile).setup().get()

        assertEquals("https://puzzle-poc.example/", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("PUZZLES", activity.findViewById<TextView>(R.id.title).text.toString())
        activity.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
