/*
 * Lists the ways an in-app message can be shown, with NONE covering unrecognised display strings.
 */
package welvenex.core.usecases.messaging.models

enum class DisplayType {
    POP_UP,
    TAKE_OVER,
    BANNER,
    NONE
}
