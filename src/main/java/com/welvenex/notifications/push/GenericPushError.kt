/*
 * Plain exception carrying a message, a cause or both for push-token failures.
 */
package com.welvenex.notifications.push

class GenericPushError : Exception {
    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
