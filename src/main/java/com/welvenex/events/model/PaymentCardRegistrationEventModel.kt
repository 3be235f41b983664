/*
 * Sealed parent for card registration events, forwarding each event name to EventModel.
 */
package com.welvenex.events.model

sealed class PaymentCardRegistrationEventModel (evName: String) : EventModel(evName)
