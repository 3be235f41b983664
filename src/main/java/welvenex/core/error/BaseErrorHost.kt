/*
 * Contract for an object that turns throwables into BaseErrorClass values through its mapper and
 * shows them.
 */
package welvenex.core.error

interface BaseErrorHost{
    val baseErrorMapper: BaseErrorMapper

    fun showBaseError(error: BaseErrorClass)
}
