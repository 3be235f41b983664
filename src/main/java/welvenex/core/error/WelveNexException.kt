/*
 * Open base exception that takes a nullable message and an optional cause; BaseErrorClass extends
 * it.
 */
package welvenex.core.error

open class WelveNexException: Exception{
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?):super(message, cause)
}
