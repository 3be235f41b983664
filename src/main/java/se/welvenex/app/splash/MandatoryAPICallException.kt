/*
 * Signals a failed required startup call; the splash shows its error panel.
 */
package se.welvenex.app.splash

class MandatoryAPICallException() : Exception()
