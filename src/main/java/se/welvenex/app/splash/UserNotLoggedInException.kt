/*
 * Signals startup failure when no member number is stored in preferences.
 */
package se.welvenex.app.splash

class UserNotLoggedInException : Exception()
