package com.welvenex.events

import com.google.gson.JsonObject
import com.welvenex.events.model.MessagePushed
import com.welvenex.events.model.TopUpSwishPending
import com.welvenex.events.model.UnknownEventModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welvenex.core.repositories.MemberRepo
import org.koin.core.context.GlobalContext

/** The event feed as the app reads it: EventsRepo over the stand-in's feed into the Room store. */
@RunWith(RobolectricTestRunner::class)
class EventFeedTest {

    private lateinit var session: StandInSession
    private lateinit var viewModel: EventViewModel

    @Before
    fun setUp() {
        // The view model hands its results to the main thread, which these blocking reads would hold.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        GlobalContext.get().get<MemberRepo>().fetchMember()
        viewModel = GlobalContext.get().get()
        // Registration already queued its own events (a welcome coupon); they are taken and cleared.
        viewModel.eventsRepo.fetchEvents().blockingFirst()
        // Cleared so the counts below hold only the three events pushed in the test.
        viewModel.deleteAllEvents().blockingGet()
    }

    @After
    fun tearDown() {
        // Closing the session and resetting the plugins hands the next test a real main-thread
        // scheduler.
        session.close()
        RxAndroidPlugins.reset()
    }

    @Test
    fun eachServerEventIsStoredOnceAsItsKindUntilHandled() {
        // Three kinds: one with data, one with none, and one name the app has no class for.
        session.server.pushEvent(session.memberNumber, "MessagePushed", JsonObject().apply { addProperty("Message", "Welcome") })
        session.server.pushEvent(session.memberNumber, "TopUpSwishPending", JsonObject())
        session.server.pushEvent(session.memberNumber, "SomethingNew", JsonObject())

        // fetchEvents emits the batch just fetched, not what is stored in total.
        assertEquals(3, viewModel.eventsRepo.fetchEvents().blockingFirst().size)
        // The feed hands each event out once: a second poll brings nothing and stores nothing twice.
        assertEquals(0, viewModel.eventsRepo.fetchEvents().blockingFirst().size)

        // observeEvents reads the store, so all three remain after the feed has been drained.
        val stored = viewModel.observeEvents().blockingFirst()
        assertEquals(3, stored.size)
        val pushed = stored.filterIsInstance<MessagePushed>().single()
        assertEquals("Welcome", pushed.eventData.message)
        assertEquals(1, stored.filterIsInstance<TopUpSwishPending>().size)
        // An unrecognised name is kept with its name, not dropped.
        assertEquals("SomethingNew", stored.filterIsInstance<UnknownEventModel>().single().eventName)

        // The returned count is the rows removed; 1 means exactly this event went.
        assertEquals(1, viewModel.deleteEvent(pushed).blockingGet())
        assertTrue(viewModel.observeEvents().blockingFirst().none { it is MessagePushed })
    }
}
