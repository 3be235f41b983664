/*
 * Calls PushMessagingService directly. A receiver registered on LocalBroadcastManager collects the
 * silent and visible push actions. A hand-built RemoteMessage goes to onMessageReceived, and the
 * test checks the order and extras of the resulting broadcasts. onNewToken must then end with the
 * token stored in the NOTIFICATIONTOKEN preference.
 */
package com.welvenex.notifications.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.welvenex.events.StandInSession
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
import welvenex.core.prefs.EhPrefs

/** A push becomes the local broadcasts MainActivity listens to; a new token reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun pushIsBroadcastAndNewTokenIsStoredOnceTheBackendTookIt() {
        val received = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent }
        }
        // Registered before the service is created, so no broadcast from the service's setup or
        // from the message is missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver,
            IntentFilter().apply {
                addAction(PushMessagingService.SILENT_PUSH_BROADCAST)
                addAction(PushMessagingService.PUSH_BROADCAST)
            })
        val service = Robolectric.setupService(PushMessagingService::class.java)

        // RemoteMessage reads the gcm.notification keys back as the notification's title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("kind", "event")
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Fika time")
            putString("gcm.notification.body", "Your coupon is waiting")
        }))
        // LocalBroadcastManager delivers sendBroadcast through a main-thread handler, so the
        // looper must run before received is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The silent broadcast must arrive first and the visible one second, which is why the
        // title and body are read from index 1.
        assertEquals(listOf(PushMessagingService.SILENT_PUSH_BROADCAST, PushMessagingService.PUSH_BROADCAST), received.map { it.action })
        assertEquals("Fika time", received[1].getStringExtra(PushMessagingService.PUSH_BROADCAST_TITLE))
        assertEquals("Your coupon is waiting", received[1].getStringExtra(PushMessagingService.PUSH_BROADCAST_BODY))

        service.onNewToken("token-1")
        // Idles so any results posted back to the main thread after the token is sent are applied
        // before the preference is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("token-1", GlobalContext.get().get<EhPrefs>().NOTIFICATIONTOKEN)
    }
}
