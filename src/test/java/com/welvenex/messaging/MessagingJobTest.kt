/*
 * Checks the inbox flow against the session's server. A message is posted for the member, and the
 * inbox link opens MessagingActivity. Tapping the title shows the message's HTML in a web view,
 * and tapping its button starts an activity whose data is the call-to-action link. The server must
 * then report the message as read. The helpers click, waitFor and findView poll the view tree
 * because every screen loads asynchronously.
 */
package com.welvenex.messaging

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonObject
import com.welvenex.events.StandInSession
import com.welvenex.messaging.activities.MessagingActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welvenex.core.repositories.MemberRepo

/** The inbox link opens the inbox, a message opens in full, is read, and its button follows its deep link. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        GlobalContext.get().get<MemberRepo>().fetchMember()
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun inboxMessageOpensAndItsButtonFollowsTheDeepLink() {
        // The message is created on the server before the activity starts, so the inbox's first
        // load already includes it.
        session.post("_dev/message/${session.memberNumber}", JsonObject().apply {
            addProperty("title", "Autumn news")
            addProperty("text", "New season")
            addProperty("callToActionUrl", "eh://app.cafeapp.example/wallet")
            addProperty("callToActionButtonText", "To the wallet")
        })
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafeapp.example/inbox"))
        assertEquals(MessagingActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // setClass keeps the link's data but targets the activity directly. setup drives the
        // activity to resumed and visible.
        val root = Robolectric.buildActivity(MessagingActivity::class.java, link.setClass(app, MessagingActivity::class.java))
            .setup().get().window.decorView

        click(root, "Autumn news")
        // The HTML content opens in the message's web view.
        waitFor { findView(root) { it is WebView && it.isShown && shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("New season") == true } }
            ?: throw AssertionError("message content not shown")
        click(root, "To the wallet")
        // The start is read from the application's shadow, not the activity's. Its data must equal
        // the call-to-action URL posted above.
        assertEquals(Uri.parse("eh://app.cafeapp.example/wallet"), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
        // Opening the message must mark it read on the server. The message is found by title in
        // the member's inAppMessages, and single fails if that title is missing or appears twice.
        assertEquals(true, session.getAuthed("api/Member/v1/${session.memberNumber}/message").getAsJsonArray("inAppMessages")
            .map { it.asJsonObject }.single { it["title"].asString == "Autumn news" }["isRead"].asBoolean)
    }

    /**
     * Waits for a shown TextView with exactly this text, then climbs to the first ancestor that
     * has a click listener, because the listener may sit on a containing row. If the climb reaches
     * the root without finding one, the click has no effect.
     */
    private fun click(root: View, text: String) {
        val view = waitFor { findView(root) { it is TextView && it.text?.toString() == text && it.isShown } }
            ?: throw AssertionError("\"$text\" was not shown")
        var target: View = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /**
     * Polls up to 100 times. Each round runs the queued main-looper tasks and returns the first
     * non-null result; otherwise it sleeps 20 ms. After about two seconds of sleeping it returns
     * null, which the caller turns into a failure.
     */
    private fun <T> waitFor(condition: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Depth-first pre-order search: a view is checked before its children, and children are
     * checked in index order. Returns the first match, or null if nothing matches.
     */
    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
