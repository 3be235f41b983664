/*
 * Three box background styles: none, filled or outline.
 */
package com.welvenex.delegates.delegates

enum class BoxBackgroundMode {
    BOX_BACKGROUND_NONE,
    BOX_BACKGROUND_FILLED,
    BOX_BACKGROUND_OUTLINE
}
