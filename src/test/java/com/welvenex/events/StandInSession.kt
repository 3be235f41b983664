package com.welvenex.events

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import se.welvenex.standin.BackendStandIn
import welvenex.core.EhBuildConfig
import welvenex.core.apis.EhApiConfig
import welvenex.core.apis.Qualifiers
import welvenex.core.apis.ehApisModules
import welvenex.core.prefs.EhPrefs
import welvenex.core.utils.HashUtils
import java.lang.reflect.Proxy

/**
 * Test helper: the backend stand-in started in-process, one member registered through its
 * registration endpoints, and Koin started with the app's API modules pointed at it (the app's own
 * modules are not in the build yet).
 */
class StandInSession(extraModules: List<Module> = emptyList()) {
    val server: BackendStandIn = BackendStandIn.start(0)
    private val http = OkHttpClient()
    private val deviceId = "test-device"
    val memberNumber: String
    private val authString: String

    init {
        val msisdn = "4670" + (1000000 + (Math.random() * 8999999).toInt())
        val started = "2024-01-01 10:00:00.000000"
        val challenge = "androidPhone_${deviceId}_${msisdn}_SE_17994_$started"
        val registration = post("beproud/api/Registration/v2", JsonObject().apply {
            addProperty("clientApplicationDeviceType", "androidPhone")
            addProperty("msisdn", msisdn)
            addProperty("countryCode", "SE")
            addProperty("deviceId", deviceId)
            addProperty("clientApplicationBuildNumber", "17994")
            addProperty("registrationStartedTime", started)
            addProperty("pow", proof(challenge, 3))
        })
        val registrationId = registration["memberRegistrationId"].asString
        post("beproud/api/Registration/v1/$registrationId/sendsms", JsonObject().apply {
            addProperty("pow", proof(registrationId, registration["powDifficulty"].asInt))
        })
        val code = server.lastSmsCode(msisdn)
        memberNumber = post("beproud/api/Registration/v1/$registrationId/verify", JsonObject().apply {
            addProperty("verificationCode", code)
        })["myWelveNexNumber"].asString
        authString = "$memberNumber;$deviceId;${HashUtils.sha256(registration["sharedSecret"].asString + code)}"

        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val root = server.baseUrl()
        // the app's Koin, its backend setting pointed at the stand-in
        loadKoinModules(module {
            single { EhApiConfig(false) { authString } }
            single<EhBuildConfig> { answering(EhBuildConfig::class.java, "getDEVICE_ID" to deviceId) }
            single<EhPrefs> { answering(EhPrefs::class.java, "getMemberNumber" to memberNumber, "getCURRENT_BACKEND" to root) }
        } + extraModules)
    }

    fun close() {
        stopKoin()
        RxAndroidPlugins.reset()
        server.stop()
    }

    /** A GET on the member/wallet API as the app's authed client makes it. */
    fun getAuthed(path: String): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + "beproud/" + path).header("BPAuth", authString).build()
        http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            return JsonParser.parseString(text).asJsonObject
        }
    }

    fun post(path: String, body: JsonObject): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path: ${response.code} $text" }
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    private fun proof(challenge: String, difficulty: Int): String {
        var n = 0
        while (!HashUtils.sha256(challenge + n).startsWith("0".repeat(difficulty))) n++
        return n.toString()
    }

    companion object {
        /**
         * An instance of [type] whose getters answer the given values, or what its setters were
         * last given, and defaults otherwise.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> answering(type: Class<T>, vararg answers: Pair<String, Any?>): T {
            val values = answers.toMap().toMutableMap()
            return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                when {
                    method.name.startsWith("set") && args?.size == 1 -> { values["get" + method.name.substring(3)] = args[0]; null }
                    method.name in values -> values[method.name]
                    method.returnType == java.lang.Boolean.TYPE -> false
                    method.returnType == Integer.TYPE -> 0
                    method.returnType == java.lang.Long.TYPE -> 0L
                    method.returnType == String::class.java && method.name.startsWith("get") -> ""
                    else -> null
                }
            } as T
        }
    }
}
