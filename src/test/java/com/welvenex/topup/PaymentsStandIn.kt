package com.welvenex.topup

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvenex.common.util.AuthorizationHandler
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import se.welvenex.app.StartKit
import se.welvenex.standin.BackendStandIn
import welvenex.core.repositories.MemberRepo
import welvenex.core.utils.HashUtils

/**
 * Test kit: the app's own Koin as WelveNexApplication starts it, its backend setting pointed at the
 * in-process stand-in ([StartKit]), a member logged in on this phone, and further members
 * registered through the stand-in's registration endpoints.
 */
class PaymentsStandIn {
    val start = StartKit()
    val server: BackendStandIn = start.server!!
    private val http = OkHttpClient()

    class Member(val number: String, val phone: String, val auth: String)

    /** The member the app runs as. */
    val member: Member = start.member().let { number ->
        val auth = AuthorizationHandler.getAuthorizationString(start.prefs, GlobalContext.get().get())
        // The phone number is read from the backend so other members can address this member by
        // it.
        Member(number, start.get("beproud/api/Member/v2/$number", auth)["phoneNumber"].asString, auth)
    }

    init {
        // Runs after member is set, so the app's MemberRepo holds the member before any screen
        // opens.
        loadMember()
    }

    /** Loads the member into the app's MemberRepo, as the app does at start and after a card is added. */
    fun loadMember() {
        val repo = GlobalContext.get().get<MemberRepo>()
        // Cleared first so the wait below sees a fresh fetch (new cards included), not the model
        // loaded before.
        repo.latestMemberModel = null
        repo.fetchMember()
        waitFor(what = "the member") { repo.latestMemberModel != null }
    }

    fun close() = start.close()

    /** A member registered the way the app registers one (proof of work, SMS code). */
    fun register(): Member {
        val deviceId = "test-device"
        // "4670" plus a seven-digit number from 1000000 to 9999998, so an eleven-digit number per
        // call.
        val msisdn = "4670" + (1000000 + (Math.random() * 8999999).toInt())
        val started = "2024-01-01 10:00:00.000000"
        val registration = call("beproud/api/Registration/v2", json(
            "clientApplicationDeviceType" to "androidPhone", "msisdn" to msisdn, "countryCode" to "SE",
            "deviceId" to deviceId, "clientApplicationBuildNumber" to "17994", "registrationStartedTime" to started,
            "pow" to proof("androidPhone_${deviceId}_${msisdn}_SE_17994_$started", 3)
        ))
        val id = registration["memberRegistrationId"].asString
        // The SMS step's proof uses the difficulty the registration response gives.
        call("beproud/api/Registration/v1/$id/sendsms", json("pow" to proof(id, registration["powDifficulty"].asInt)))
        val code = server.lastSmsCode(msisdn)
        val number = call("beproud/api/Registration/v1/$id/verify", json("verificationCode" to code))["myWelveNexNumber"].asString
        // The auth string is number, device id and the hash of the shared secret plus the SMS
        // code, joined by ';'.
        return Member(number, msisdn, "$number;$deviceId;${HashUtils.sha256(registration["sharedSecret"].asString + code)}")
    }

    /** Registers a payment card for [who] on the payment provider's page, as the card registration screen does. */
    fun registerCard(who: Member = member, cardNumber: String = "4111111111111111") {
        val url = call("beproud/api/PaymentCardRegistration/v1/${who.number}", null, who)["paymentCardRegistrationUrl"].asString
        val form = FormBody.Builder().add("cardNumber", cardNumber).add("expiry", "12/39").add("cvc", "123").add("action", "register").build()
        http.newCall(Request.Builder().url(url).post(form).build()).execute().close()
        // Only the app's own member lives in MemberRepo, so only that member is reloaded.
        if (who == member) loadMember()
    }

    /** GET (body null) or POST (JSON body) on the stand-in, as [who] when given. */
    fun call(path: String, body: JsonObject?, who: Member? = null): JsonObject {
        val builder = Request.Builder().url(server.baseUrl() + path)
        // Registration calls pass no member and go without the BPAuth header.
        who?.let { builder.header("BPAuth", it.auth) }
        if (body != null) builder.post(body.toString().toRequestBody("application/json".toMediaType()) as RequestBody)
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            // An empty reply becomes an empty object so POSTs without a body still return.
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    fun balance(who: Member = member): Double =
        call("beproud/api/Member/v2/${who.number}", null, who)["balance"].asJsonObject["amount"].asDouble

    fun json(vararg values: Pair<String, Any>): JsonObject = JsonObject().apply {
        // Nested objects and numbers keep their JSON types. Anything else, booleans included, goes
        // in as a string: true becomes "true".
        values.forEach { (k, v) -> when (v) { is JsonObject -> add(k, v); is Number -> addProperty(k, v); else -> addProperty(k, v.toString()) } }
    }

    /** The key of [who]'s first payment card. */
    fun cardToken(who: Member = member): String =
        call("beproud/api/Member/v2/${who.number}", null, who)["paymentTokens"].asJsonArray[0].asJsonObject["tokenKey"].asString

    private fun proof(challenge: String, difficulty: Int): String {
        var n = 0
        // Smallest n whose hash of challenge + n starts with [difficulty] '0' characters;
        // difficulty 3 needs "000".
        while (!HashUtils.sha256(challenge + n).startsWith("0".repeat(difficulty))) n++
        return n.toString()
    }

    companion object {
        /** Runs the main looper until [done] holds (background work lands on it), failing after [seconds]. */
        fun waitFor(seconds: Int = 10, what: String = "condition", done: () -> Boolean) {
            // The Long multiply keeps large [seconds] from overflowing Int.
            val end = System.currentTimeMillis() + seconds * 1000L
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                // Checked before the deadline, so a condition that already holds passes even with
                // zero seconds.
                if (done()) return
                check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
                Thread.sleep(20)
            }
        }
    }
}
