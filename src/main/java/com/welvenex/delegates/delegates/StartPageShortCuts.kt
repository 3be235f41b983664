/*
 * Names the targets a start-page shortcut tap can report, plus NO_ACTION.
 */
package com.welvenex.delegates.delegates

enum class StartPageShortCuts {
    ORDER, SUBSCRIPTION, MY_FAVOURITE, SEND_GIFT, COUPONS, NO_ACTION
}
