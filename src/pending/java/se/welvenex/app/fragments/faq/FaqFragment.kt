package se.welvenex.app.fragments.faq

import se.welvenex.app.R

/**
 * The order of these drawables is part of the contract with whatever indexes this array.
 */
val FAQ_SECTION_DRAWABLE_LIST = arrayOf(
    R.drawable.faq_app_and_subscription,
    R.drawable.faq_career_and_recruitment,
    R.drawable.faq_product_and_sustainability,
    R.drawable.faq_our_coffee_shops
)
