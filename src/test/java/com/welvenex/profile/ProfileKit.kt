package com.welvenex.profile

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import com.jakewharton.processphoenix.ProcessPhoenix
import com.welvenex.topup.PaymentsStandIn
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test kit for the profile screens: the payments kit (stand-in, a registered member, the app's Koin
 * pointed at it) and the app's own way in: an eh:// link resolved through the manifest to ProfileActivity.
 */
class ProfileKit {
    val payments: PaymentsStandIn = PaymentsStandIn()

    val member get() = payments.member

    /** Opens eh://<host>/<path> the way the app's links do: the manifest picks ProfileActivity. */
    fun open(path: String, prepare: (Intent) -> Unit = {}): ProfileActivity {
        // prepare lets a test add extras to the link before the activity is built.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.coffee-member.example/$path")).also(prepare)
        val app = RuntimeEnvironment.getApplication()
        // A broken intent filter fails here instead of being bypassed by building ProfileActivity
        // directly.
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(ProfileActivity::class.java, link).setup().get()
    }

    fun close() = payments.close()

    /** Waits for the app's restart: ProcessPhoenix started (as the manifest declares it) with the launcher's intent. */
    fun awaitRestart() {
        val app = RuntimeEnvironment.getApplication()
        var restart: Intent? = null
        waitFor(what = "the app's restart") {
            // Each call drains the started activities and drops the ones that are not
            // ProcessPhoenix; once the restart is found it is kept.
            restart = restart ?: generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == ProcessPhoenix::class.java.name }
            restart != null
        }
        assertEquals(ProcessPhoenix::class.java.name, app.packageManager.resolveActivity(restart!!, 0)?.activityInfo?.name)
        // Exactly one intent is passed on to restart into, and it must be the launcher's.
        val next = restart!!.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, next.component)
    }

    /** The member as the stand-in holds it. */
    fun memberOnServer(): JsonObject = payments.call("beproud/api/Member/v2/${member.number}", null, member)

    /** The member's profile photo on the stand-in, if any. */
    fun photoOnServer(): ByteArray? =
        OkHttpClient().newCall(Request.Builder().url(payments.server.baseUrl() + "beproud/api/Image/v1/member/${member.number}/profile")
            .header("BPAuth", member.auth).build()).execute().use { if (it.isSuccessful) it.body!!.bytes() else null }

    /** Changes the member on the stand-in, as another device of the member would. */
    fun patchOnServer(path: String, value: String) {
        val body = "[{\"value\":\"$value\",\"path\":\"$path\",\"op\":\"add\"}]".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(payments.server.baseUrl() + "beproud/api/Member/v1/${member.number}")
            .header("BPAuth", member.auth).patch(body).build()).execute().use { check(it.isSuccessful) { it.toString() } }
    }

    companion object {
        /** A screen tall enough for every row of a profile list to be laid out at once. */
        const val TALL_SCREEN = "w411dp-h2400dp"
    }
}
