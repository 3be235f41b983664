/*
 * Wraps an unexpected startup error's message for crash reporting.
 */
package se.welvenex.app.splash

class SplashScreenUnknownIssueException(override val message: String) : Exception(message)
