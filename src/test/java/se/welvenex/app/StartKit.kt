package se.welvenex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.FacebookSdk
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvenex.common.util.AuthorizationHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import welvenex.core.utils.HashUtils
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import se.welvenex.app.activities.registration.RegisterActivity
import se.welvenex.app.activities.registration.VerifyActivity
import se.welvenex.app.splash.SplashActivity
import se.welvenex.standin.BackendStandIn
import welvenex.core.prefs.EhPrefs
import java.time.Duration

/**
 * Test kit for the start path: the backend stand-in in-process (or one already running, given by
 * its root), the app's own Koin (started by the manifest's application) with its backend setting
 * pointed at the stand-in, and a task of activities carried the way the system carries them:
 * what an activity starts is started, what finishes hands its result back to its caller, which
 * is resumed.
 */
class StartKit(root: String? = null) {
    /**
     * Port 0 lets the server take any free port, and baseUrl() reports it. With a given root no
     * server starts, so server is null and member() and register()'s default code lookup fail on
     * it.
     */
    val server: BackendStandIn? = if (root == null) BackendStandIn.start(0) else null
    /**
     * Paths are joined to root without a leading slash, so root must end with "/".
     */
    val root: String = root ?: server!!.baseUrl()
    val app = RuntimeEnvironment.getApplication()
    /**
     * KoinReset makes this the Koin this test's application started.
     */
    val prefs: EhPrefs = GlobalContext.get().get()

    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int?)

    /**
     * The last entry is the top. requestCode is null for an activity started without asking for a
     * result.
     */
    private val task = ArrayDeque<Entry>()

    init {
        // Set before any activity starts, so the first backend call already goes to root.
        prefs.CURRENT_BACKEND = this.root
        // on a phone the Facebook SDK's own start-up provider (its library manifest) does this
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        // a Swedish phone
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("se")
    }

    /** The activity on top of the task. */
    val top: Activity get() = task.last().controller.get()

    /** Starts the app as the launcher does. */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts [intent] on a new task, resolved through the manifest as the system resolves it. */
    fun open(intent: Intent): Activity {
        // A new task: after this the only entry is the activity for intent.
        task.clear()
        push(intent, null)
        return top
    }

    /** Carries the task on until [done] holds for the top activity; fails after [seconds]. */
    fun <T : Activity> carry(type: Class<T>, seconds: Int = 60, done: (T) -> Boolean = { true }): T {
        // For example, 60 seconds gives a deadline 60,000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            step()
            val activity = top
            @Suppress("UNCHECKED_CAST")
            if (type.isInstance(activity) && done(activity as T)) return activity
            // The message lists the task bottom to top, marking finishing activities, to show
            // where the start stopped.
            check(System.currentTimeMillis() < end) { "Stopped on ${activity.javaClass.simpleName}, waiting for ${type.simpleName} (task: ${task.map { it.controller.get().javaClass.simpleName + if (it.controller.get().isFinishing) " finishing" else "" }})" }
            // Gives threads other than the main looper, such as network calls, time between
            // rounds.
            Thread.sleep(20)
        }
    }

    /** Carries the task on until nothing starts or finishes for [quietMillis]; returns the top activity. */
    fun settle(quietMillis: Long = 3000, seconds: Int = 60): Activity {
        val end = System.currentTimeMillis() + seconds * 1000L
        var last = System.currentTimeMillis()
        // Ends after quietMillis with no start or finish, or at the deadline. It does not fail at
        // the deadline; it returns whatever is on top.
        while (System.currentTimeMillis() - last < quietMillis && System.currentTimeMillis() < end) {
            if (step()) last = System.currentTimeMillis()
            Thread.sleep(20)
        }
        return top
    }

    /** Registers [phone] through the register and SMS code screens, typing the code the stand-in sent. */
    fun register(phone: String, msisdn: String, smsCode: (String) -> String = { server!!.lastSmsCode(it) }) {
        val register = carry(RegisterActivity::class.java)
        register.findViewById<TextView>(R.id.phoneNumberEditText).text = phone
        register.findViewById<View>(R.id.actionButton).performClick()
        val verify = carry(VerifyActivity::class.java)
        verify.findViewById<TextView>(R.id.activationCodeEditText).text = smsCode(msisdn)
        verify.findViewById<View>(R.id.actionButton).performClick()
    }

    /**
     * A member registered on the stand-in through its registration endpoints, who has accepted
     * the latest terms, logged in on this phone as LoginUtils.login does (SMS code and number).
     */
    fun member(): String {
        // The result is 1000000 to 9998999, always seven digits, so msisdn is always "4670" plus
        // seven digits. It is random so repeated calls against one running server get new members.
        val msisdn = "4670" + (1000000 + (Math.random() * 8999999).toInt())
        val started = "2024-01-01 10:00:00.000000"
        val registration = post("beproud/api/Registration/v2", JsonObject().apply {
            addProperty("clientApplicationDeviceType", "androidPhone"); addProperty("msisdn", msisdn)
            addProperty("countryCode", "SE"); addProperty("deviceId", "kit"); addProperty("clientApplicationBuildNumber", "17994")
            // The challenge joins the body's fields with "_" in this order. A change to any of
            // those values must be made in both places.
            addProperty("registrationStartedTime", started); addProperty("pow", proof("androidPhone_kit_${msisdn}_SE_17994_$started", 3))
        })
        val id = registration["memberRegistrationId"].asString
        // The send-SMS proof is over the registration id, at the difficulty the server answered
        // with.
        post("beproud/api/Registration/v1/$id/sendsms", JsonObject().apply { addProperty("pow", proof(id, registration["powDifficulty"].asInt)) })
        val code = server!!.lastSmsCode(msisdn)
        val number = post("beproud/api/Registration/v1/$id/verify", JsonObject().apply { addProperty("verificationCode", code) })["myWelveNexNumber"].asString
        // Both are stored before the authorization string is built, because it is built from
        // prefs.
        prefs.SMSCODE = code
        prefs.memberNumber = number
        post("beproud/api/Member/v1/$number/AcceptTermsAndConditions", JsonObject(), AuthorizationHandler.getAuthorizationString(prefs, GlobalContext.get().get()))
        return number
    }

    fun post(path: String, body: JsonObject, auth: String? = null): JsonObject {
        val request = Request.Builder().url(root + path).post(body.toString().toRequestBody("application/json".toMediaType()))
        auth?.let { request.header("BPAuth", it) }
        // The body is read before the success check, so a failure reports the server's own text.
        OkHttpClient().newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            // A blank or non-JSON success body gives an empty object, so callers can read only the
            // fields the server answered with.
            return if (text.isBlank() || !text.trim().startsWith("{")) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    fun get(path: String, auth: String): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(root + path).header("BPAuth", auth).build()).execute().use {
            // There is no success check here: an error body that is not JSON throws from the
            // parser.
            JsonParser.parseString(it.body!!.string()).asJsonObject
        }

    /**
     * Counts n up from 0 and returns the first n whose sha256(challenge + n) starts with
     * difficulty "0" characters.
     */
    private fun proof(challenge: String, difficulty: Int): String {
        var n = 0
        while (!HashUtils.sha256(challenge + n).startsWith("0".repeat(difficulty))) n++
        return n.toString()
    }

    fun close() {
        // Top first, the reverse of start order. runCatching keeps one failing activity from
        // stopping the rest and the server stop.
        task.reversed().forEach { runCatching { it.controller.pause().stop().destroy() } }
        server?.stop()
    }

    /** One round: the main looper (clock moved on a little), then what the top started or ended. */
    private fun step(): Boolean {
        // Each round moves the main looper clock on by 50 ms, so delayed posts run as rounds go
        // by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val entry = task.last()
        val activity = entry.controller.get()
        val shadow = shadowOf(activity)
        // Taking the start consumes it, so each start is pushed once.
        val started = shadow.nextStartedActivityForResult
        if (started != null) {
            // A plain startActivity records a negative request code, which becomes null: no result
            // is handed back.
            val requestCode = started.requestCode.takeIf { it >= 0 }
            // A finishing activity leaves the task only when it awaits no result. One that started
            // another for a result stays below it.
            if (activity.isFinishing && requestCode == null) task.removeLast()
            push(started.intent, requestCode)
            return true
        }
        // The bottom activity is never removed, so task.last() always has an entry.
        if (activity.isFinishing && task.size > 1) {
            task.removeLast()
            entry.controller.pause().stop().destroy()
            val caller = task.last()
            // Results are handed back only to a caller that asked for one. resultCode and
            // resultIntent are what the finished activity set.
            if (entry.requestCode != null) {
                shadowOf(caller.controller.get()).receiveResult(entry.intent, shadow.resultCode, shadow.resultIntent)
            }
            // The caller resumes only after the finished activity is destroyed, in the order the
            // system uses.
            caller.controller.resume()
            return true
        }
        return false
    }

    private fun push(intent: Intent, requestCode: Int?) {
        // A copy, so the entry keeps the intent as the caller sent it.
        val resolved = Intent(intent)
        if (resolved.component == null) {
            val info = app.packageManager.resolveActivity(intent, 0)
            checkNotNull(info) { "Nothing in the manifest takes $intent" }
            resolved.setClassName(app, info.activityInfo.name)
        }
        // The old top pauses before the new one is set up.
        task.lastOrNull()?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.component!!.className) as Class<out Activity>
        // setup() takes the new activity through create, start and resume until it is visible.
        task.addLast(Entry(Robolectric.buildActivity(type, resolved).setup(), intent, requestCode))
    }

    companion object {
        /** The views a person sees, depth first: class, id and text of each shown view. */
        fun visibleViews(root: View): List<String> {
            val rows = mutableListOf<String>()
            fun walk(view: View, depth: Int) {
                // A hidden view ends its whole branch, since nothing under it is shown.
                if (!view.isShown) return
                // A name lookup for an id with no resource entry throws; such a view is printed
                // without an id.
                val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                rows += "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "")
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
            }
            walk(root, 0)
            return rows
        }

        /** The first shown view of [type] under [root] that [test] accepts. */
        fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
            @Suppress("UNCHECKED_CAST")
            if (type.isInstance(root) && root.isShown && test(root as T)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
            return null
        }
    }
}
