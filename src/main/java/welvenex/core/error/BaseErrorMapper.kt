/*
 * Turns any throwable, including null, into a non-null BaseErrorClass that can be shown.
 */
package welvenex.core.error

interface BaseErrorMapper {
    fun toBaseError(error: Throwable?): BaseErrorClass

}
