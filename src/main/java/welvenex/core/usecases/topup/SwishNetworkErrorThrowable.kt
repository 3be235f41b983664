/*
 * Wraps any Swish top-up failure, keeping the original throwable as cause.
 */
package welvenex.core.usecases.topup

class SwishNetworkErrorThrowable(throwable: Throwable) : Throwable(throwable)
