package com.welvenex.messaging

import com.welvenex.events.StandInSession
import com.welvenex.messaging.viewmodels.MessagingViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import welvenex.core.repositories.MemberRepo

/** In-app messages through MessagingViewModel and MessagingRepo against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagingRepoTest {

    private lateinit var session: StandInSession
    private lateinit var viewModel: MessagingViewModel

    @Before
    fun setUp() {
        // The repo hands its results to the main thread, which these blocking reads would hold.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        // The member fetch is started before the view model is created.
        GlobalContext.get().get<MemberRepo>().fetchMember()
        viewModel = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        session.close()
        // This restores the normal main-thread scheduler so later tests don't inherit the
        // trampoline.
        RxAndroidPlugins.reset()
    }

    @Test
    fun openedMessageIsReadAndDeletedMessageLeavesTheInbox() {
        // The key returned here is how the message is found in the inbox below.
        val key = session.server.pushMessage(session.memberNumber, "Hello", "A new season")

        val inbox = viewModel.getMessages().blockingGet()
        // single fails if the key is listed zero times or twice, so this also checks the message
        // appears exactly once.
        assertTrue(inbox.single { it.inAppMessageKey == key }.let { !it.isRead })
        assertEquals(1, viewModel.unreadCount())

        assertEquals("Hello", viewModel.getMessage(key).blockingGet().title)
        // Fetching the message by key is what flips it to read on the next inbox load.
        assertFalse(viewModel.getMessages().blockingGet().single { it.inAppMessageKey == key }.let { !it.isRead })

        // blockingGet waits for the delete to finish before the inbox is read again.
        viewModel.deleteMessage(key).blockingGet()
        assertTrue(viewModel.getMessages().blockingGet().none { it.inAppMessageKey == key })
    }
}
