package com.welvenex.events

import com.google.gson.JsonObject
import com.welvenex.common.util.AuthorizationHandler
import org.koin.core.context.GlobalContext
import se.welvenex.app.StartKit
import se.welvenex.standin.BackendStandIn

/**
 * Test kit: the app's own Koin as WelveNexApplication starts it, its backend setting pointed at the
 * in-process stand-in ([StartKit]), and a member logged in on this phone as the app logs one in.
 */
class StandInSession {
    val start = StartKit()
    /**
     * Fails at once if StartKit was built without a server.
     */
    val server: BackendStandIn = start.server!!
    val memberNumber: String = start.member()
    /**
     * Initialisers run in order, so member() has logged in before this string is read from the
     * prefs.
     */
    private val authString = AuthorizationHandler.getAuthorizationString(start.prefs, GlobalContext.get().get())

    fun close() = start.close()

    /** A GET on the member/wallet API as the app's authed client makes it. */
    fun getAuthed(path: String): JsonObject = start.get("beproud/$path", authString)

    /**
     * Unlike getAuthed, this sends no authorization string.
     */
    fun post(path: String, body: JsonObject): JsonObject = start.post(path, body)
}
