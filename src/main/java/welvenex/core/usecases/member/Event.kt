/*
 * Holds one recorded event: member number, creation time, name and data.
 */
package welvenex.core.usecases.member

data class Event(
    val myWelveNexNumber: String,
    val created: String,
    val eventName: String,
    val eventData: String)
