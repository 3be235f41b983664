/*
 * Holds two lookup tables keyed by Kotlin screen classes, plus a small string mapper. screens
 * gives each Fragment, Activity or dialog a readable analytics name; ScreenTrackerImpl looks a
 * screen up here by its exact runtime class whenever no override name is passed.
 * dynamicLinkScreens maps a smaller, overlapping set of classes, plus a few activities absent from
 * screens, to lower-case names with underscores. toDynamicLinkName turns a few title strings into
 * names of that style. Because the keys are classes, a subclass of a listed screen finds no entry
 * in either map.
 */
package se.welvenex.app.analytics

import com.welvenex.delegates.view.FullScreenFikaCouponBottomSheet
import com.welvenex.map.ShopDetailsFragment
import com.welvenex.map.ShopsMapFragment
import com.welvenex.messaging.fragments.MessageInboxFragment
import com.welvenex.messaging.fragments.MessageStandardFragment
import com.welvenex.messaging.fragments.MessageVideoDialogFragment
import com.welvenex.profile.ProfileFragment
import com.welvenex.profile.contactsupport.ContactFragment
import com.welvenex.profile.payment.CardRegistrationActivity
import com.welvenex.profile.payment.SettingsPayCardsFragment
import com.welvenex.profile.profile.ProfileSettingsFragment
import com.welvenex.profile.receipts.ReceiptDetailsFragment
import com.welvenex.profile.receipts.ReceiptsFragment
import com.welvenex.profile.settings.SettingsConsentFragment
import com.welvenex.profile.settings.SettingsStudentRegistrationFragment
import com.welvenex.scanner.IntroFragment
import com.welvenex.scanner.ScannerFragment
import com.welvenex.sendgift.SelectGiftFragment
import com.welvenex.sendgift.SelectSubscriptionGiftFragment
import com.welvenex.sendgift.SendGiftFragment
import com.welvenex.sendgift.SubscriptionGiftDetailsFragment
import com.welvenex.sendgift.giftchooser.fragment.GiftTypeChooserFragment
import com.welvenex.subscription.fragments.SubscriptionConfirmationFragment
import com.welvenex.subscription.fragments.SubscriptionHowItWorksFragment
import com.welvenex.subscription.fragments.SubscriptionMenuFragment
import com.welvenex.subscription.fragments.SubscriptionMenuItemFragment
import com.welvenex.subscription.fragments.SubscriptionReceivedGiftItemFragment
import com.welvenex.topup.TopUpAmountDialogFragment
import com.welvenex.topup.TopUpRecipientDialogFragment

import welvenex.feature.preorder.basket.BasketFragment
import welvenex.feature.preorder.basket.PaymentSelectionFragment
import welvenex.feature.preorder.challenge.AllChallengesActivity
import welvenex.feature.preorder.challenge.AllChallengesFragment
import welvenex.feature.preorder.challenge.ChallengeDetailFragment
import welvenex.feature.preorder.couponshop.CouponShopFragment
import welvenex.feature.preorder.menu.MenuFragment
import welvenex.feature.preorder.menu.SearchFragment
import welvenex.feature.preorder.menu.SubMenuFragment
import welvenex.feature.preorder.menu.SubMenuProductCategoryDrawerSheetDialog
import welvenex.feature.preorder.orders.OrderDetailsFragment
import welvenex.feature.preorder.orders.OrdersFragment
import welvenex.feature.preorder.product.ExtraChoicesPickerFragment
import welvenex.feature.preorder.product.ProductDetailsFragment
import welvenex.feature.preorder.selectshop.SelectShopFragment
import welvenex.feature.preorder.upsell.UpsellFragment

import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.cookies.AllowCookiesActivity
import se.welvenex.app.activities.myid.MyIdActivity
import se.welvenex.app.activities.registration.RegisterActivity
import se.welvenex.app.activities.registration.VerifyActivity
import se.welvenex.app.activities.registration.VerifyTermsActivity
import se.welvenex.app.fragments.faq.FaqDetailFragment
import se.welvenex.app.fragments.faq.FaqFragment
import se.welvenex.app.fragments.faq.FaqQuestionAnswerFragment
import se.welvenex.app.fragments.more.MoreFragment
import se.welvenex.app.fragments.start.StartFragment
import se.welvenex.app.fragments.wallet.WalletFragment
import se.welvenex.app.splash.SplashActivity

/**
 * A singleton object, so both maps are built once on first access and shared by every caller.
 */
object ScreenNames {

    /**
     * Keys are KClass values although the map is typed Any, so a lookup must pass a KClass such as
     * screen::class; a Java Class, an instance or a subclass returns null. Names need not be
     * unique: MessageStandardFragment and MessageVideoDialogFragment both report as "My Message",
     * so screen_name alone cannot tell them apart. A class missing here yields a null name, and
     * ScreenTrackerImpl still sends that event.
     */
    val screens: Map<Any, String> = mapOf(
        StartFragment::class to "Start",
        WalletFragment::class to "Wallet",
        TopUpAmountDialogFragment::class to "Bottom Top Up",
        TopUpRecipientDialogFragment::class to "Bottom Top Up Other",

        ShopsMapFragment::class to "Map",
        ShopDetailsFragment::class to "Restaurant Details",

        ProfileFragment::class to "Profile",

        /*Preorder*/
        SelectShopFragment::class to "Select Preorder Shop",
        MenuFragment::class to "Top Menu",
        ProductDetailsFragment::class to "Product Details",
        SubMenuFragment::class to "Master Product List",
        SubMenuProductCategoryDrawerSheetDialog::class to "Product Category Selection",
        ExtraChoicesPickerFragment::class to "Extra Choices",
        PaymentSelectionFragment::class to "Payment Options",
        BasketFragment::class to "Checkout",

        ProfileSettingsFragment::class to "Edit Profile",
        SelectGiftFragment::class to "Product Gifts",
        SelectSubscriptionGiftFragment::class to "Subscription Gifts",
        SubscriptionGiftDetailsFragment::class to "Send Gift Subscription Detail",
        SendGiftFragment::class to "Send Gift",
        ReceiptsFragment::class to "Receipt List",
        ReceiptDetailsFragment::class to "Receipt Details",
        SettingsConsentFragment::class to "Consent",
        SettingsPayCardsFragment::class to "Manage Pay Card",
        SettingsStudentRegistrationFragment::class to "Student Registration",

        OrdersFragment::class to "Current Orders",
        OrderDetailsFragment::class to "Order Details",
        IntroFragment::class to "QR-code Scanner Intro",
        ScannerFragment::class to "QR-code Scanner",
        SearchFragment::class to "Product Search",
        UpsellFragment::class to "Upsell",
        SubscriptionMenuFragment::class to "Subscription menu",
        SubscriptionMenuItemFragment::class to "Subscription Menu item",
        SubscriptionReceivedGiftItemFragment::class to "Received Gift Subscription Detail",
        SubscriptionConfirmationFragment::class to "Subscription Confirmation",
        SubscriptionHowItWorksFragment::class to "Subscription How it Works",
        MessageInboxFragment::class to "My Message Inbox",
        MessageStandardFragment::class to "My Message",
        MessageVideoDialogFragment::class to "My Message",

        SplashActivity::class to "Launch",
        RegisterActivity::class to "Onboarding",
        VerifyActivity::class to "Phone Verification",
        VerifyTermsActivity::class to "Terms and Conditions",
        AllowCookiesActivity::class to "Cookie Consent",

        GiftTypeChooserFragment::class to "Gift Type",

        MyIdActivity::class to "My ID",

        MoreFragment::class to "More",
        ContactFragment::class to "Contact Us",
        FaqFragment::class to "FAQ",
        FaqDetailFragment::class to "FAQ Articles list",
        FaqQuestionAnswerFragment::class to "FAQ Article",

        CouponShopFragment::class to "Fika House",
        AllChallengesFragment::class to "Fika Fun",
        ChallengeDetailFragment::class to "Fika Fun item details",
        FullScreenFikaCouponBottomSheet::class to "Fika Offers item details"
    )

    /**
     * Uses the same KClass key convention as screens. MainActivity and StartFragment both map to
     * "start". CardRegistrationActivity, MainActivity and AllChallengesActivity appear only here,
     * so a class can have a dynamic-link name without an analytics name and the reverse. Values
     * are lower-case with underscores, unlike the display names in screens.
     */
    val dynamicLinkScreens: Map<Any, String> = mapOf(
            MainActivity::class to "start",
            StartFragment::class to "start",
            WalletFragment::class to "wallet",
            ShopsMapFragment::class to "shops",
            ProfileFragment::class to "profile",
            SelectShopFragment::class to "pre_order",
            ProfileSettingsFragment::class to "profile_settings",
            GiftTypeChooserFragment::class to "gift_type",
            SelectGiftFragment::class to "product_gifts",
            SelectSubscriptionGiftFragment::class to "subscription_gifts",
            ReceiptsFragment::class to "receipts",
            SettingsConsentFragment::class to "consent",
            SettingsPayCardsFragment::class to "pay_cards",
            SettingsStudentRegistrationFragment::class to "student_registration",
            CardRegistrationActivity::class to "register_pay_card",
            MessageInboxFragment::class to "inbox",
            MyIdActivity::class to "my_id",
            MoreFragment::class to "more",
            AllChallengesActivity::class to "start_all_challenges"
    )

    /**
     * Declared as a member extension, so it can be called only with ScreenNames in scope as a
     * receiver, for example inside with(ScreenNames), or after importing it by name. Matching is
     * exact and case-sensitive: "Membership Terms" and "Subscription Terms & Conditions" both give
     * "membership_terms", and "Faq" gives "faq". Any other string, including one with extra
     * spaces, gives null.
     */
    fun String.toDynamicLinkName(): String? =
            when (this) {
                "Membership Terms", "Subscription Terms & Conditions" -> "membership_terms"
                "Faq" -> "faq"
                else -> null
            }
}
