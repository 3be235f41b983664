/*
 * Signals unaccepted terms; the splash then opens a terms screen.
 */
package se.welvenex.app.splash

class NeedsAcceptTosException() : Exception() {
}
