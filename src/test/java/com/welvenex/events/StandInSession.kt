package com.welvenex.events

import com.google.gson.JsonObject
import com.welvenex.common.util.AuthorizationHandler
import org.koin.core.context.GlobalContext
import se.welvenex.app.StartKit
import se.welvenex.standin.BackendStandIn
import java.lang.reflect.Proxy

/**
 * Test kit: the app's own Koin as WelveNexApplication starts it, its backend setting pointed at the
 * in-process stand-in ([StartKit]), and a member logged in on this phone as the app logs one in.
 */
class StandInSession {
    val start = StartKit()
    val server: BackendStandIn = start.server!!
    val memberNumber: String = start.member()
    private val authString = AuthorizationHandler.getAuthorizationString(start.prefs, GlobalContext.get().get())

    fun close() = start.close()

    /** A GET on the member/wallet API as the app's authed client makes it. */
    fun getAuthed(path: String): JsonObject = start.get("beproud/$path", authString)

    fun post(path: String, body: JsonObject): JsonObject = start.post(path, body)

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
