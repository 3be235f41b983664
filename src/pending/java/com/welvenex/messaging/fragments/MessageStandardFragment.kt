package com.welvenex.messaging.fragments

/**
 * A fixed link that points to the pre-order screen. It must match a deep link the app registers.
 */
private const val PREORDER_DEEP_LINK = "eh://app.coffee-app.example/pre_order"
