package com.welvenex.topup

import android.app.Dialog
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvenex.common.error.ErrorHost
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.sendgift.repository.PurchasableGiftsRepo
import com.welvenex.sendgift.repository.PurchasableSubscriptionsRepo
import com.welvenex.sendgift.sendGiftModules
import com.welvenex.subscription.repositories.SubscriptionRepo
import com.welvenex.subscription.subscriptionModules
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.koin.androidContext
import com.welvenex.events.EventViewModel
import com.welvenex.events.EventsRepo
import com.welvenex.events.handler.EventHandler
import welvenex.core.repositories.CurrentOrdersRepo
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.welvenex.app.viewmodels.ErrorMapper
import se.welvenex.standin.BackendStandIn
import welvenex.core.EhBuildConfig
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.FacebookLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.apis.EhApiConfig
import welvenex.core.apis.Qualifiers
import welvenex.core.apis.ehApisModules
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.utils.HashUtils
import java.lang.reflect.Proxy

/**
 * Test kit: the backend stand-in in-process, members registered through its registration
 * endpoints, and Koin started with the API modules, the repositories and the send-gift and
 * subscription modules (the app's own modules are not in the build yet; loggers are silent).
 */
class PaymentsStandIn(extraModules: List<Module> = emptyList()) {
    val server: BackendStandIn = BackendStandIn.start(0)
    private val http = OkHttpClient()

    class Member(val number: String, val phone: String, val auth: String)

    /** The member the app runs as. */
    val member: Member = register()

    /** Pref and toggle values the app reads and writes (memory only). */
    val prefs = mutableMapOf<String, Any?>("memberNumber" to member.number, "memberNumberOrLogout" to member.number, "MEMBERCOUNTRY" to "SE")
    val toggles = mutableMapOf<String, Any?>(
        "PAYMENT_OPTION_SWISH_ENABLED" to true, "PAYMENT_OPTION_PAYCARD_ENABLED" to true,
        "IS_SUBSCRIPTION_ENABLED" to true, "isSubscriptionEnabled" to true
    )

    init {
        val root = server.baseUrl()
        prefs["CURRENT_BACKEND"] = root
        // the app's Koin, its backend setting pointed at the stand-in
        loadKoinModules(module {
            single { EhApiConfig(false) { member.auth } }
            single<EhBuildConfig> { backed(EhBuildConfig::class.java, mutableMapOf()) }
            single<EhPrefs> { backed(EhPrefs::class.java, prefs) }
            single<EhFeatureToggles> { backed(EhFeatureToggles::class.java, toggles) }
            single<EventLogger> { backed(EventLogger::class.java, mutableMapOf()) }
            single<FacebookLogger> { backed(FacebookLogger::class.java, mutableMapOf()) }
            single<ScreenTracker> { backed(ScreenTracker::class.java, mutableMapOf()) }
            single { MemberRepo(get()) }
            single { TopUpValuesRepo(get()) }
            single { DirectPaymentRepo(get()) }
            single { SubscriptionRepo(get(), get()) }
            single { PurchasableGiftsRepo(get()) }
            single { PurchasableSubscriptionsRepo(get()) }
            single<BaseErrorMapper> { ErrorMapper(get()) }
            single { ErrorHost(get()) }
            single<ErrorAlertFactory> { Alerts }
            factory<EhDelegatesAdapter> { ItemDelegatesAdapter() }
            single { EventsRepo(get(), androidContext()) }
            factory { EventViewModel(get(), androidContext()) }
            single { CurrentOrdersRepo(get()) }
            single { EventHandler(get(), get(), get(), get(), get(), get()) }
        } + extraModules)
        loadMember()
    }

    /** Loads the member into the app's MemberRepo, as the app does at start and after a card is added. */
    fun loadMember() {
        val repo = GlobalContext.get().get<MemberRepo>()
        repo.latestMemberModel = null
        repo.fetchMember()
        waitFor(what = "the member") { repo.latestMemberModel != null }
    }

    fun close() {
        stopKoin()
        server.stop()
    }

    /** A member registered the way the app registers one (proof of work, SMS code). */
    fun register(): Member {
        val deviceId = "test-device"
        val msisdn = "4670" + (1000000 + (Math.random() * 8999999).toInt())
        val started = "2024-01-01 10:00:00.000000"
        val registration = call("beproud/api/Registration/v2", json(
            "clientApplicationDeviceType" to "androidPhone", "msisdn" to msisdn, "countryCode" to "SE",
            "deviceId" to deviceId, "clientApplicationBuildNumber" to "17994", "registrationStartedTime" to started,
            "pow" to proof("androidPhone_${deviceId}_${msisdn}_SE_17994_$started", 3)
        ))
        val id = registration["memberRegistrationId"].asString
        call("beproud/api/Registration/v1/$id/sendsms", json("pow" to proof(id, registration["powDifficulty"].asInt)))
        val code = server.lastSmsCode(msisdn)
        val number = call("beproud/api/Registration/v1/$id/verify", json("verificationCode" to code))["myWelveNexNumber"].asString
        return Member(number, msisdn, "$number;$deviceId;${HashUtils.sha256(registration["sharedSecret"].asString + code)}")
    }

    /** Registers a payment card for [who] on the payment provider's page, as the card registration screen does. */
    fun registerCard(who: Member = member, cardNumber: String = "4111111111111111") {
        val url = call("beproud/api/PaymentCardRegistration/v1/${who.number}", null, who)["paymentCardRegistrationUrl"].asString
        val form = FormBody.Builder().add("cardNumber", cardNumber).add("expiry", "12/39").add("cvc", "123").add("action", "register").build()
        http.newCall(Request.Builder().url(url).post(form).build()).execute().close()
        if (who == member) loadMember()
    }

    /** GET (body null) or POST (JSON body) on the stand-in, as [who] when given. */
    fun call(path: String, body: JsonObject?, who: Member? = null): JsonObject {
        val builder = Request.Builder().url(server.baseUrl() + path)
        who?.let { builder.header("BPAuth", it.auth) }
        if (body != null) builder.post(body.toString().toRequestBody("application/json".toMediaType()) as RequestBody)
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    fun balance(who: Member = member): Double =
        call("beproud/api/Member/v2/${who.number}", null, who)["balance"].asJsonObject["amount"].asDouble

    fun json(vararg values: Pair<String, Any>): JsonObject = JsonObject().apply {
        values.forEach { (k, v) -> when (v) { is JsonObject -> add(k, v); is Number -> addProperty(k, v); else -> addProperty(k, v.toString()) } }
    }

    /** The key of [who]'s first payment card. */
    fun cardToken(who: Member = member): String =
        call("beproud/api/Member/v2/${who.number}", null, who)["paymentTokens"].asJsonArray[0].asJsonObject["tokenKey"].asString

    private fun proof(challenge: String, difficulty: Int): String {
        var n = 0
        while (!HashUtils.sha256(challenge + n).startsWith("0".repeat(difficulty))) n++
        return n.toString()
    }

    /** Shows errors as plain dialogs. */
    private object Alerts : ErrorAlertFactory {
        override fun simpleAlert(context: Context, errorClass: BaseErrorClass, buttonText: String?): Dialog =
            AlertDialog.Builder(context).setTitle(errorClass.title).setMessage(errorClass.message).create()

        override fun simpleAuthenticationAlert(context: Context): Dialog = AlertDialog.Builder(context).create()
    }

    companion object {
        /** An instance of [type] whose properties live in [values] (setters write them); other calls answer defaults. */
        @Suppress("UNCHECKED_CAST")
        fun <T> backed(type: Class<T>, values: MutableMap<String, Any?>): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                val name = method.name
                val property = name.removePrefix("get").removePrefix("set")
                    .let { if (it.length > 1 && it[1].isLowerCase()) it.replaceFirstChar(Char::lowercaseChar) else it }
                when {
                    name.startsWith("set") && args?.size == 1 -> { values[property] = args[0]; null }
                    name in values -> values[name]
                    property in values -> values[property]
                    method.returnType == java.lang.Boolean.TYPE -> false
                    method.returnType == Integer.TYPE -> 0
                    method.returnType == java.lang.Long.TYPE -> 0L
                    method.returnType == java.lang.Double.TYPE -> 0.0
                    method.returnType == String::class.java && name.startsWith("get") -> ""
                    else -> null
                }
            } as T

        /** Runs the main looper until [done] holds (background work lands on it), failing after [seconds]. */
        fun waitFor(seconds: Int = 10, what: String = "condition", done: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
                Thread.sleep(20)
            }
        }
    }
}
