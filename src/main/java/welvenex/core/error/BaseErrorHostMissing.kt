/*
 * Exception that is logged when no error host is found, keeping the unhandled error as its cause.
 */
package welvenex.core.error

class BaseErrorHostMissing(cause: Throwable?) : Exception("No BaseErrorHost found to handle error=$cause", cause)
