/*
 * Dark variant that passes id, text and selected unchanged to BubbleItem.
 */
package com.welvenex.delegates.items

class DarkBubbleItem(
    id: String,
    text: String,
    selected: Boolean
) : BubbleItem(id, text, selected)
