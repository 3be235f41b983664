/*
 * Names the taps that subscription button views report to their onClick callbacks.
 */
package com.welvenex.subscription.buttons

enum class ButtonAction {
    START_SUBSCRIPTION,
    UPGRADE_SUBSCRIPTION,
    CANCEL_SUBSCRIPTION,
    RESUME_SUBSCRIPTION,
    CHANGE_PAY_CARD
}
