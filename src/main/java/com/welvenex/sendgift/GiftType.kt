/*
 * Distinguishes the two kinds of gift that GiftDetails carries: subscription or product.
 */
package com.welvenex.sendgift

enum class GiftType {
    SUBSCRIPTION,
    PRODUCT
}
