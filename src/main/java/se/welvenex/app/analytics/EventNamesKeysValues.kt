/*
 * Defines the fixed strings for analytics reporting: event names (EVENT_NAME_), parameter keys
 * (KEY_NAME_), parameter values (VALUE_NAME_) and user property names (USER_PROPS_). The object
 * has no logic, no mutable state and no required call order; callers read these constants and pass
 * them on. Several constants hold the same string, so a recorded string cannot always be traced
 * back to a single constant.
 */
package se.welvenex.app.analytics

/**
 * Every member is a const val, so Kotlin inlines the string at each use site. A changed value
 * reaches other modules only after they are recompiled against this object.
 */
object EventNamesKeysValues {
    /**
     * The consent-screen events are grouped here; each names one action on that screen.
     */
    const val EVENT_NAME_TERMS_ACCEPTED = "terms_accepted"
    const val EVENT_NAME_MANAGE_COOKIE_CONSENT = "manage_cookie_preferences"
    const val EVENT_NAME_ALLOW_COOKIE_CONSENT = "allow_cookie_consent"
    const val EVENT_NAME_CLOSE_COOKIE_CONSENT_SCREEN = "close_cookie_consent"

    /**
     * Each toggle has two separate event names, one for on and one for off, rather than one event
     * with a boolean parameter. A new toggle should follow the same on/off pair pattern.
     */
    const val EVENT_NAME_FACEBOOK_MARKETING_ON = "facebook_marketing_on"
    const val EVENT_NAME_FACEBOOK_MARKETING_OFF = "facebook_marketing_off"
    const val EVENT_NAME_GOOGLE_MARKETING_ON = "google_marketing_on"
    const val EVENT_NAME_GOOGLE_MARKETING_OFF = "google_marketing_off"
    const val EVENT_NAME_PUSH_NOTIFICATION_ON = "push_notification_on"
    const val EVENT_NAME_PUSH_NOTIFICATION_OFF = "push_notification_off"

    const val EVENT_NAME_LOGIN = "login"
    const val EVENT_NAME_MARKETING_CLICK = "marketing_campaign_click"
    const val EVENT_NAME_MARKETING_SWIPE = "marketing_campaign_swipe"
    const val EVENT_NAME_SIGN_IN = "sign_in"
    const val EVENT_NAME_SETTINGS_CLICK = "settings_click"
    const val EVENT_NAME_PROFILE_PICTURE_ADDED = "profile_picture_added"
    const val EVENT_NAME_EMAIL_ADDED = "email_added"
    const val EVENT_NAME_EMAIL_DELETED = "email_deleted"
    const val EVENT_NAME_EMAIL_MODIFIED = "email_modified"
    /**
     * Event names here are lower snake_case; keep new ones in that form, since most keys and
     * values below also use it.
     */
    const val EVENT_NAME_PUNCHCARD_COMPLETED = "punchcard_completed"
    const val EVENT_NAME_TOP_UP_CREDIT_CARD = "top_up_credit_card"
    const val EVENT_NAME_TOP_UP_SWISH = "top_up_swish"
    const val EVENT_NAME_TOP_UP_FRIEND = "top_up_friend"
    /**
     * Holds the same string as EVENT_NAME_TOP_UP_FAILED, so a recorded "top_up_failed" may come
     * from either constant. Changing one of them does not change the other.
     */
    const val EVENT_NAME_TOP_UP_FRIEND_FAILED = "top_up_failed"
    /**
     * The credit-card and swish failure events have their own names, unlike the friend failure,
     * which shares the generic string.
     */
    const val EVENT_NAME_TOP_UP_CREDIT_FAILED = "top_up_credit_card_failed"
    const val EVENT_NAME_TOP_UP_FAILED = "top_up_failed"
    const val EVENT_NAME_TOP_UP_SWISH_FAILED = "top_up_swish_failed"
    const val EVENT_NAME_CHECKOUT_PAYMENT_CHANGE = "checkout_payment_change"
    const val EVENT_NAME_ACTIVATE_COUPON = "activate_coupon"
    const val EVENT_NAME_PRE_ORDER_ORDER_FAVOURITED = "pre_order_order_favourited"
    /**
     * Wrapped only for line length; the value is the single string on the next line.
     */
    const val EVENT_NAME_PRE_ORDER_ORDER_CREATED_FROM_FAVOURITE =
        "pre_order_order_created_from_favourite"

    const val EVENT_NAME_PRODUCT_SEARCH = "product_search"
    const val EVENT_NAME_MAP_SEARCH = "map_search"
    const val EVENT_NAME_LATEST_PURCHASE_CLICK = "latest_purchase_click"
    const val EVENT_NAME_EDIT_PROFILE_CLICK = "edit_profile_click"
    const val EVENT_NAME_ADD_BIRTHDAY_CLICK = "add_birthday_click"
    const val EVENT_NAME_RECEIPT_LIST_CLICK = "receipt_list_click"
    const val EVENT_NAME_SPECIFIC_RECEIPT_CLICK = "specific_receipt_click"
    const val EVENT_NAME_COMPLEX_MENU_CANCELLED = "complex_menu_cancelled"
    const val EVENT_NAME_COMPLEX_MENU_STARTED = "complex_menu_started"
    const val EVENT_NAME_IS_ACTIVE_SUBSCRIPTION = "active_subscription"
    /**
     * "popup_shown" is also the value of EVENT_NAME_CONFIRM_SEND_SUBSCRIPTION_GIFT_DIALOG_SHOWN.
     * The event name alone does not tell the two dialogs apart; only a different accompanying
     * value, such as "Confirm subscription" versus "Confirm send subscription gift", can do that.
     */
    const val EVENT_NAME_SUBSCRIPTION_CONFIRMATION_DIALOG_SHOWN = "popup_shown"
    const val EVENT_NAME_VIEW_SUBSCRIPTION = "view_subscription"
    /**
     * "drawer_shown" is shared with EVENT_NAME_SELECT_SUBSCRIPTION_DRAWER_SHOWN, and
     * "drawer_selected" on the next constant does not repeat the word subscription. Searching the
     * strings for "subscription" will miss both.
     */
    const val EVENT_NAME_SUBSCRIPTION_DRAWER_SHOWN = "drawer_shown"
    const val EVENT_NAME_SUBSCRIPTION_PERIOD_SELECTED = "drawer_selected"
    const val EVENT_NAME_SUBSCRIPTION_PURCHASE_FINISHED = "subscription_purchase_finished"
    const val EVENT_NAME_SUBSCRIPTION_UNSUBSCRIBED = "subscription_unsubscribed"
    const val EVENT_NAME_STUDENT_REGISTRATION_SUCCEEDED = "student_registration_succeeded"
    /**
     * The string values "add_payment_info" and "add_shipping_info" do not echo the constant names.
     * Search by the value, not the name, when matching these events in recorded data.
     */
    const val EVENT_NAME_PREORDER_PAYMENT_SELECTION_METHOD = "add_payment_info"
    const val EVENT_NAME_USER_SHIPPING_TYPE = "add_shipping_info"
    const val EVENT_NAME_NAV_BAR_ITEM_CLICK = "nav_bar_item_click"
    const val EVENT_NAME_CHECKOUT_STARTED = "checkout_started"
    const val EVENT_NAME_SURVEY_STARTED = "survey_started"
    const val EVENT_NAME_SURVEY_SKIPPED = "survey_skipped"
    const val EVENT_NAME_SURVEY_DONE = "survey_done"
    const val EVENT_NAME_SURVEY_BACK_BUTTON = "survey_back_button"
    const val EVENT_NAME_PRE_ORDER_STARTED = "pre_order_started"
    const val EVENT_NAME_PRE_ORDER_PAYMENT_SUCCEEDED = "pre_order_payment_succeeded"
    const val EVENT_NAME_PRE_ORDER_PAYMENT_FAILED = "pre_order_payment_failed"
    const val EVENT_NAME_PRE_ORDER_CANCELLED = "pre_order_cancelled"
    const val EVENT_NAME_PRE_ORDER_TIME_PICKER_CLICKED = "pre_order_time_picker_clicked"
    const val EVENT_NAME_PRE_ORDER_TIME_PASSED = "pre_order_time_passed"
    const val EVENT_NAME_PRE_ORDER_PICKUP_NEW_TIME = "pre_order_pickup_new_time"
    const val EVENT_NAME_PRE_ORDER_PICKUP_TIME_RANGE = "pre_order_pickup_time_range"
    const val EVENT_NAME_CAROUSEL_LINK_CLICKED = "carousel_link_clicked"
    const val EVENT_NAME_SEND_GIFT = "send_gift"
    const val EVENT_NAME_SEND_GIFT_FAILED = "send_gift_failed"
    const val EVENT_NAME_SELECT_SUBSCRIPTION_DRAWER_SHOWN = "drawer_shown"
    const val EVENT_NAME_CONFIRM_SEND_SUBSCRIPTION_GIFT_DIALOG_SHOWN = "popup_shown"
    const val EVENT_NAME_EH_FIRST_OPEN = "eh_first_open"
    const val EVENT_NAME_APP_LAUNCHED_BY_URL = "app_launched_by_url"

    /**
     * Values in this group are readable phrases with spaces and capitals, unlike the snake_case
     * names and keys. They are compared as exact strings, so case and spacing matter.
     */
    const val VALUE_NAME_CONFIRM_SEND_PRODUCT_GIFT_DIALOG_SHOWN = "Confirm send gift"
    const val VALUE_NAME_CONFIRM_SEND_SUBSCRIPTION_GIFT_DIALOG_SHOWN =
        "Confirm send subscription gift"
    /**
     * Payment-method values are all uppercase with no separator, for example "CREDITCARD", not
     * "credit_card".
     */
    const val VALUE_NAME_SWISH = "SWISH"
    const val VALUE_NAME_CREDIT_CARD = "CREDITCARD"
    const val KEY_NAME_SOURCE = "source"
    const val KEY_NAME_TOP_UP_FAILED_IS_TO_FRIEND = "is_to_friend"
    const val KEY_NAME_TOP_UP_DIRECT_PAYMENT_SUCCESS = "top_up_direct_payment"
    const val KEY_NAME_TOP_UP_DIRECT_PAYMENT_FAIL = "top_up_direct_payment_failed"
    const val KEY_NAME_TOP_UP_FAILED_PAYMENT_METHOD = "topup_type"
    const val KEY_NAME_SEARCH_PRODUCT_TEXT = "search_text"
    const val KEY_NAME_SEARCH_PRODUCT_DETAILS = "product_search_complete"
    const val KEY_NAME_SEARCH_PRODUCT_CANCEL = "product_search_cancel"
    const val KEY_NAME_SEARCH_PRODUCT_ITEM_ID = "item_id"
    const val KEY_NAME_SEARCH_PRODUCT_ITEM_NAME = "item_name"
    /**
     * The key "value" is also held by KEY_NAME_PRODUCT_QUANTITY_VALUE,
     * KEY_NAME_ARTICLE_VALUE_UPSELL and KEY_NAME_COUNTRY_SELECTED_VALUE. Two of these used in one
     * parameter set would write to the same key.
     */
    const val KEY_NAME_TOP_UP_PAYMENT_VALUE = "value"
    const val KEY_NAME_TOP_UP_PAYMENT_DISPLAY_NAME = "topUpPaymentDisplayName"
    /**
     * KEY_NAME_TOP_UP_PAYMENT_FAIL_REASON and KEY_NAME_PAYMENT_FAILED_REASON both hold
     * "paymentFailedReason". Like the display-name key above, it is camelCase, unlike the
     * snake_case keys around it.
     */
    const val KEY_NAME_TOP_UP_PAYMENT_FAIL_REASON = "paymentFailedReason"
    const val KEY_NAME_PAYMENT_FAILED_REASON = "paymentFailedReason"
    const val KEY_NAME_SHOP_ID = "shop_id"
    const val KEY_NAME_SHOP_NAME = "shop_name"
    const val KEY_NAME_SHOP_NUMBER = "shop_number"
    const val KEY_NAME_TOP_UP_CURRENCY = "currency"
    const val KEY_NAME_HAS_CREDITCARD_REGISTERED = "has_creditcard_registered"
    const val KEY_NAME_COUPON_NAME = "coupon_name"
    const val KEY_NAME_COUPON_KEY = "coupon_key"
    const val KEY_NAME_COUPON_TYPE = "coupon_type"
    const val KEY_NAME_NO_PRODUCT_IN_BASKET = "number_of_products_in_basket"
    const val KEY_NAME_IS_ACTIVE_COUPON = "coupon_active"
    /**
     * All three screen keys, and KEY_NAME_SCREEN_ORDER_UPSELL, resolve to the single string
     * "screen".
     */
    const val KEY_NAME_PRODUCT_DETAIL_SCREEN_NAME = "screen"
    const val KEY_NAME_TOP_UP_SCREEN_NAME = "screen"
    const val KEY_NAME_SCREEN_NAME = "screen"
    const val KEY_NAME_PRODUCT_ID = "product_id"
    /**
     * The PRODUCT_ and plain article keys are pairwise identical: "article_name" twice and
     * "article_number" twice. KEY_NAME_ARTICLE_NUMBER_UPSELL repeats "article_number" as well.
     */
    const val KEY_NAME_PRODUCT_ARTICLE_NAME = "article_name"
    const val KEY_NAME_PRODUCT_ARTICLE_NUMBER = "article_number"
    const val KEY_NAME_ARTICLE_NAME = "article_name"
    const val KEY_NAME_ARTICLE_NUMBER = "article_number"
    /**
     * Quantity change and quantity value are separate keys; the value key is the shared "value"
     * string.
     */
    const val KEY_NAME_PRODUCT_QUANTITY_CHANGE = "quantity_change"
    const val KEY_NAME_PRODUCT_QUANTITY_VALUE = "value"
    const val KEY_NAME_CTA_MESSAGE_URL_INVOKED = "cta_message_url_invoked"
    const val KEY_NAME_URL = "url"
    const val KEY_NAME_HAS_ENOUGH_MONEY = "has_enough_money"
    const val KEY_NAME_PRODUCT_HAS_CONFIGURATION = "has_configuration"
    const val KEY_NAME_HAS_MINIMUM_AMOUNT = "has_minimum_amount"
    const val KEY_NAME_USER_SHIPPING_TYPE = "shipping_tier"
    const val KEY_NAME_ORDER_SHIPPING_TYPE = "Shipping_tier"
    const val KEY_NAME_PREODER_PAYMENT_SELECTION_METHOD = "payment_method"
    /**
     * Same string as EVENT_NAME_PRE_ORDER_STARTED, so this key and that event name read
     * identically in recorded data.
     */
    const val KEY_NAME_PRE_ORDER_STARTED = "pre_order_started"
        const val KEY_NAME_NEW_DESIGN_PRODUCT_LIST = "ProductList"
        const val VALUE_NAME_NEW_DESIGN_PRODUCT_LIST = "CategoryProductv1"
    /**
     * The five keys ending in "_to_interactive" share that suffix; each prefix names a different
     * starting step.
     */
    const val KEY_NAME_BEGIN_PLACE_ORDER_TO_INTERACTIVE = "begin_place_order_to_interactive"
    const val KEY_NAME_SELECT_STORE_TO_INTERACTIVE = "select_store_to_interactive"
    const val KEY_NAME_PRODUCT_CLICK_TO_INTERACTIVE = "product_click_to_interactive"
    const val KEY_NAME_VIEW_CART_TO_INTERACTIVE = "view_cart_to_interactive"
    const val KEY_NAME_PLACE_ORDER_TO_INTERACTIVE = "place_order_to_interactive"
    /**
     * Same string, "payment_method", as KEY_NAME_PREODER_PAYMENT_SELECTION_METHOD.
     */
    const val KEY_NAME_PAYMENT_METHOD = "payment_method"
    const val KEY_NAME_GIFT_CATEGORY = "gift_category"
    const val KEY_NAME_GIFT_NAME = "gift_name"
    const val KEY_NAME_GIFT_ID = "gift_id"
    /**
     * Value for KEY_NAME_SIGN_IN_METHOD, which is defined further down as "method".
     */
    const val VALUE_NAME_SIGN_IN_METHOD_PHONE_NUMBER = "phone_number"

    /**
     * User property names, distinct from event parameter keys; each is a single snake_case
     * identifier.
     */
    const val USER_PROPS_PUSH_NOTIFICATIONS = "push_notifications"
    const val USER_PROPS_COMPLETE_ORDER = "complete_order"
    const val USER_PROPS_UNREAD_MESSAGES = "unread_messages"
    const val USER_PROPS_IS_SUBSCRIBED = "is_subscribed"
    const val USER_PROPS_IS_STAFF = "is_staff_member"
    const val USER_PROPS_IS_STUDENT = "is_student"
    const val USER_PROPS_HOME_MARKET = "home_market"
    const val USER_PROPS_FACEBOOK_MARKETING = "facebook_consent"
    const val USER_PROPS_GOOGLE_MARKETING = "google_consent_eh"

    /**
     * The upsell keys reuse generic strings, "screen", "article_number", "quantity", "value" and
     * "currency", shared with the product and top-up keys above.
     */
    const val KEY_NAME_SCREEN_ORDER_UPSELL = "screen"
    const val KEY_NAME_UPSELL = "upsell"
    const val KEY_NAME_ARTICLE_NAME_UPSELL = "name_name"
    const val KEY_NAME_ARTICLE_NUMBER_UPSELL = "article_number"
    const val KEY_NAME_ARTICLE_QUANTITY_UPSELL = "quantity"
    const val KEY_NAME_ARTICLE_VALUE_UPSELL = "value"
    const val KEY_NAME_ARTICLE_CURRENCY_UPSELL = "currency"
    /**
     * These two upsell strings and the marker key after them are specific to upsell and collide
     * with no other constant here.
     */
    const val KEY_NAME_REMOVE_ARTICLE_UPSELL = "upsell_remove_from_cart"
    const val KEY_NAME_ADD_ARTICLE_UPSELL = "upsell_add_to_basket"
    const val KEY_NAME_IS_UPSELL_PRODUCT = "upsell_product"

    /**
     * The FAQ and message strings in this group mix parameter keys with action-like names such as
     * "select_content" and "view_message". The KEY_NAME_ prefix alone does not show how each is
     * used.
     */
    const val KEY_NAME_SIGN_IN_METHOD = "method"
    const val KEY_NAME_FAQ_SELECT_CONTENT = "select_content"
    const val KEY_NAME_FAQ_CONTENT_TYPE = "content_type"
    const val KEY_NAME_FAQ_CONTENT_ID = "content_id"
    const val KEY_NAME_FAQ_CONTENT_TITLE = "content_title"
    const val KEY_NAME_VIEW_MESSAGE = "view_message"
    const val KEY_NAME_MESSAGE_ID = "message_id"
    const val KEY_NAME_ANSWER_ALTERNATIVES = "answer_alternatives"
    const val KEY_NAME_DELETE_MESSAGE = "delete_message"

    /**
     * Survey keys carry the survey identity, the position within it and the response identifiers;
     * the index key holds only the key name, not a number.
     */
    const val KEY_NAME_SURVEY_ID = "survey_id"
    const val KEY_NAME_SURVEY_NAME = "survey_name"
    const val KEY_NAME_QUESTION_INDEX = "question_index"
    const val KEY_NAME_QUESTION_TYPE = "question_type"
    const val KEY_NAME_RESPONSE_ID = "survey_response_id"
    const val KEY_NAME_RESPONSE_KEY = "survey_response_key"

    /**
     * FAQ content-type values contain a space, for example "faq category", and are matched
     * exactly.
     */
    const val VALUE_NAME_FAQ_CONTENT_TYPE_CATEGORY = "faq category"
    const val VALUE_NAME_FAQ_CONTENT_TYPE_ARTICLE = "faq article"

    /**
     * "item_name" is shared by KEY_NAME_SEARCH_PRODUCT_ITEM_NAME and KEY_NAME_FIKA_ITEM_NAME.
     */
    const val KEY_NAME_NAV_ITEM_NAME = "item_name"
    const val KEY_NAME_CAROUSEL_CONTENT_ID = "carousel_content_id"
    const val KEY_NAME_SUBSCRIPTION_NAME = "subscription_name"
    const val KEY_NAME_SUBSCRIPTION_KEY = "subscription_id"
    const val KEY_NAME_ERROR_COUNTRY_SELECTION = "error_country_selection"
    const val KEY_NAME_CONTACT_FORM_SUCCESSFUL_SUBMIT = "contact_form_submit"
    const val KEY_NAME_COUNTRY_CODE = "country_code"
    const val KEY_NAME_COUNTRY_SELECTED = "country_selected"
    const val KEY_NAME_COUNTRY_SELECTED_VALUE = "value"
    const val KEY_NAME_SUBSCRIPTION_DRAWER_SHOWN = " drawer_name"
    const val KEY_NAME_SUBSCRIPTION_CONFIRMATION_DIALOG_SHOWN = " popup_name"
    const val KEY_NAME_SELECT_SUBSCRIPTION_DRAWER_NAME = "drawer_name"
    /**
     * The three selected-drawer keys share the "drawer_selected_" prefix and differ only in
     * period, value or currency.
     */
    const val KEY_NAME_SUBSCRIPTION_SELECTED_PERIOD_NAME = "drawer_selected_period"
    const val KEY_NAME_SUBSCRIPTION_SELECTED_VALUE_NAME = "drawer_selected_value"
    const val KEY_NAME_SUBSCRIPTION_SELECTED_VALUE_CURRENCY_NAME = "drawer_selected_currency"
    /**
     * This constant and VALUE_NAME_SUBSCRIPTION_DRAWER_SHOWN both equal "Confirm subscription", so
     * that value does not distinguish a dialog from a drawer.
     */
    const val VALUE_NAME_SUBSCRIPTION_CONFIRMATION_DIALOG_SHOWN = "Confirm subscription"
    const val VALUE_NAME_SUBSCRIPTION_DRAWER_SHOWN = "Confirm subscription"
    const val VALUE_NAME_SELECT_SUBSCRIPTION_PERIOD = "Select subscription period"
    /**
     * "SEK" is the ISO 4217 three-letter currency code, the single currency value defined here.
     */
    const val VALUE_NAME_CURRENCY_SEK = "SEK"

    const val KEY_NAME_FIKA_ITEM = "Fika House item details"
    const val KEY_NAME_FIKA_ITEM_NAME = "item_name"

    /**
     * The delete-account strings cover error, start and completion; DELETE_ACCOUNT_SURVEY_VALUE
     * further down is a separate readable value with a space.
     */
    const val KEY_NAME_DELETE_ACCOUNT_ERROR = "delete_account_error"
    const val KEY_NAME_DELETE_ACCOUNT_STARTED = "delete_account_started"
    const val KEY_NAME_DELETE_ACCOUNT_COMPLETE = "delete_account_complete"
    const val KEY_NAME_HASHED_EH_NUMBER = "hashed_eh_number"
    const val KEY_NAME_LOGIN_STATUS = "login_status"

    /**
     * These two keys are boolean-style flags on payment availability.
     */
    const val KEY_NAME_DIRECT_PAYMENT = "direct_payment"
    const val KEY_NAME_TOP_UP_AVAILABLE = "top_up_available"
    /**
     * Has no KEY_/VALUE_ prefix, unlike the constants around it; it is still just a fixed string
     * with a space inside.
     */
    const val DELETE_ACCOUNT_SURVEY_VALUE = "delete account"

    const val KEY_NAME_HOME_COUNTRY_CODE = "home_country_code"
    /**
     * Holds "popup_name" with no leading space, which makes it a different string from
     * KEY_NAME_SUBSCRIPTION_CONFIRMATION_DIALOG_SHOWN.
     */
    const val KEY_NAME_CONFIRM_SEND_SUBSCRIPTION_GIFT_DIALOG_SHOWN = "popup_name"

    const val KEY_NAME_CONTAINS_LATEST_PURCHASE_ITEMS = "contains_latest_purchase_items"
    /**
     * Error code and failure reason are separate keys from the camelCase "paymentFailedReason"
     * key.
     */
    const val KEY_NAME_ERROR_CODE = "error_code"
    const val KEY_NAME_FAILURE_REASON = "failure_reason"
    const val KEY_NAME_CONTAINS_URL = "contains_url"
    const val KEY_NAME_PREFERRED_LANGUAGE = "preferred_language"

    /**
     * The outage keys pair a type with a count.
     */
    const val KEY_NAME_OUTAGE_TYPE = "outage_type"
    const val KEY_NAME_NO_OF_OUTAGE = "number_of_outages"
}
