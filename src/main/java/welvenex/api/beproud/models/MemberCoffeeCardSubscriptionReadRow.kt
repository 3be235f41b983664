/*
 * Holds one member's coffee card subscription as an immutable value: its keys, period, renewal
 * flag, menu and payment details.
 */
package welvenex.api.beproud.models

/**
 * Every property is nullable and defaults to null, so a row can be built from any subset of
 * fields; start and end times stay as unparsed strings.
 */
data class MemberCoffeeCardSubscriptionReadRow(val memberSubscriptionKey: String? = null,
                                               val myWelveNexNumber: String? = null,
                                               val startDateTime: String? = null,
                                               val endDateTime: String? = null,
                                               val autoRenewal: Boolean? = null,
                                               val subscriptionMenuKey: String? = null,
                                               val subscriptionMenuHeadingText: String? = null,
                                               val paymentMethod: String? = null,
                                               val paymentIdentifier: String? = null,
                                               val giftedSubscriptionKey: String? = null)
