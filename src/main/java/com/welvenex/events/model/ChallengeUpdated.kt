/*
 * Challenge-updated event that passes its name to the superclass and parses no payload.
 */
package com.welvenex.events.model

data class ChallengeUpdated(
        override val myWelveNexNumber: String,
        override val created: String,
        override val rawEventData: String
) : PaymentCardRegistrationEventModel("ChallengeUpdated")
