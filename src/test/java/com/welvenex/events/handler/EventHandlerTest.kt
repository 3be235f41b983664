package com.welvenex.events.handler

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.welvenex.events.EventViewModel
import com.welvenex.events.StandInSession
import com.welvenex.events.model.EventModel
import com.welvenex.events.model.MemberSurveyCreated
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import welvenex.core.repositories.MemberRepo

/** EventHandler's dispatch: each kind of server event ends in its own dialog, silent delete or hand-over. */
@RunWith(RobolectricTestRunner::class)
class EventHandlerTest {

    private lateinit var session: StandInSession
    private lateinit var viewModel: EventViewModel
    private lateinit var handler: EventHandler

    @Before
    fun setUp() {
        // Work scheduled on the io scheduler runs inline, so each repo call has finished when it
        // returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The view model hands its results to the main thread, which these blocking reads would hold.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        val koin = GlobalContext.get()
        koin.get<MemberRepo>().fetchMember()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        viewModel = koin.get()
        handler = koin.get()
        // Dialogs need an activity-backed context; the set-up activity gives one with a window.
        handler.context = activity
        viewModel.eventsRepo.fetchEvents().blockingFirst()
        // Drops the events queued at registration so each assertStored counts only events pushed
        // here.
        viewModel.deleteAllEvents().blockingGet()
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Pushes, pulls the feed into the store and returns the stored model; first throws if the
     * fetch stored nothing by that name.
     */
    private fun push(name: String, vararg data: Pair<String, String>): EventModel {
        session.server.pushEvent(session.memberNumber, name, JsonObject().apply { data.forEach { addProperty(it.first, it.second) } })
        viewModel.eventsRepo.fetchEvents().blockingFirst()
        return viewModel.observeEvents().blockingFirst().first { it.eventName == name }
    }

    /** Room runs its writes on its own executor, so a delete may land a moment after the handler returns. */
    private fun assertStored(expected: Int, name: String) {
        // Polls for up to 5 seconds, idling the main looper each round so posted work runs; on
        // timeout the assertion reports the last count seen.
        val deadline = System.currentTimeMillis() + 5_000
        var count: Int
        do {
            shadowOf(Looper.getMainLooper()).idle()
            count = viewModel.observeEvents().blockingFirst().count { it.eventName == name }
        } while (count != expected && System.currentTimeMillis() < deadline)
        assertEquals(expected, count)
    }

    @Test
    fun eachKindEndsInItsDialogSilentDeleteOrSurveyHandOver() {
        // A pushed message is shown and stays stored until its dialog is acknowledged.
        handler.handleEvent(push("MessagePushed", "Message" to "Welcome back"))
        // The dialog is posted to the main looper, so it only exists after idling.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Still stored while the dialog is open: deletion waits for the acknowledgement.
        assertStored(1, "MessagePushed")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertStored(0, "MessagePushed")

        // A top-up the member cancelled is dropped without a dialog.
        handler.handleEvent(push("TopUpSwishFailed", "MyWelveNexNumber" to session.memberNumber, "FailedAt" to "", "Amount" to "100",
            "Currency" to "SEK", "PaymentFailedReason" to "CanceledByMember", "Message" to ""))
        shadowOf(Looper.getMainLooper()).idle()
        // The same dialog still being the latest proves none was shown for the cancelled top-up.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertStored(0, "TopUpSwishFailed")

        // A pending top-up gets its own dialog.
        handler.handleEvent(push("TopUpSwishPending"))
        shadowOf(Looper.getMainLooper()).idle()
        // Identity rules out the earlier message dialog still counting as the latest.
        assertTrue(ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)

        // A survey is handed to MainActivity's observer and left stored for it.
        var survey: MemberSurveyCreated? = null
        // Observed before the push and checked null, so a value can only come from this
        // handleEvent.
        handler.showSurveyLiveEvents.observeForever { survey = it }
        assertNull(survey)
        handler.handleEvent(push("MemberSurveyCreated", "SurveyResponseKey" to "s-1", "LastCompletionDatetime" to "2099-01-01T00:00:00"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("s-1", survey?.eventData?.surveyResponseKey)
        // The handler hands the survey over without deleting it.
        assertStored(1, "MemberSurveyCreated")
    }
}
