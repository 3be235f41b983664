/*
 * Names two text size choices, NORMAL and MEDIUM, as a plain enum with no attached values.
 */
package com.welvenex.profile.delegates

enum class EditTextSize {
    NORMAL, MEDIUM
}
