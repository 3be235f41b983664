/*
 * Starts and ends a member session: login tags crash reports with the member number, saves it and
 * the SMS code to injected prefs and logs a login event; both logout paths undo this.
 */
package com.welvenex.common.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvenex.core.analytics.EventLogger
import welvenex.core.prefs.EhPrefs

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LoginUtils : KoinComponent {

    private val prefs: EhPrefs by inject()
    private val eventLogger: EventLogger by inject()

    /**
     * Always returns true; neither argument is checked.
     */
    fun login(smsCode: String, myWelvenexNumber: String): Boolean {
        FirebaseCrashlytics.getInstance().setUserId(myWelvenexNumber)
        prefs.SMSCODE = smsCode
        prefs.memberNumber = myWelvenexNumber
        eventLogger.loginEvent(true)

        return true
    }

    fun logout(): Boolean {
        eventLogger.loginEvent(false)
        FirebaseCrashlytics.getInstance().setUserId("")
        prefs.clearForLogout()
        return true
    }

    /**
     * Same steps as logout, but calls a separate prefs clearing method.
     */
    fun logoutForDeleteAccount(): Boolean {
        eventLogger.loginEvent(false)
        FirebaseCrashlytics.getInstance().setUserId("")
        prefs.clearForLogoutForDeleteAccount()
        return true
    }
}
