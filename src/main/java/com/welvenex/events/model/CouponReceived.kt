/*
 * Carries a received coupon event: the shared EventModel fields plus coupon details, tagged
 * "CouponReceived".
 */
package com.welvenex.events.model

data class CouponReceived(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
): EventModel("CouponReceived") {
    /**
     * Validity dates stay unparsed strings, and nothing here checks their order.
     */
    data class EventData(
        val couponKey: String,
        val couponCreated: String,
        val couponValidFrom: String,
        val couponValidTo: String,
        val couponTemplateKey: String,
        val couponTemplateName: String
    )
}
