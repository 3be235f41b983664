/*
 * Exception that carries a title and a numeric error code next to its message, with an optional
 * cause.
 */
package welvenex.core.error

open class BaseErrorClass: WelveNexException {
    val title: String
    val errorCode: Int

    /**
     * errorCode falls back to Int.MIN_VALUE when the caller gives no code.
     */
    constructor(title: String, message: String, errorCode: Int = Int.MIN_VALUE)
            : super(message) {
        this.title = title
        this.errorCode = errorCode
    }

    /**
     * Because cause comes after a defaulted parameter, a call that leaves out errorCode must pass
     * cause by name.
     */
    constructor(title: String, message: String, errorCode: Int = Int.MIN_VALUE,
                cause: Throwable?)
            : super(message, cause) {
        this.title = title
        this.errorCode = errorCode
    }
}
