package welvenex.i18n;

public final class R {

    private R() {
    }

    public static final class array {
        @SuppressWarnings("WeakerAccess")
        public static final int did_you_know = 0x7f030005;

        private array() {
        }
    }

    public static final class plurals {
        @SuppressWarnings("WeakerAccess")
        public static final int expires_in_days = 0x7f130002;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_current_orders = 0x7f130004;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_page_stamp_card_message = 0x7f130005;

        private plurals() {
        }
    }

    public static final class string {
        @SuppressWarnings("WeakerAccess")
        public static final int Invalid_phone_number_error_title = 0x7f150000;

        @SuppressWarnings("WeakerAccess")
        public static final int ReceiveGiftFrom = 0x7f150001;

        @SuppressWarnings("WeakerAccess")
        public static final int ReceiveGiftFromPhoneNumber = 0x7f150002;

        @SuppressWarnings("WeakerAccess")
        public static final int SocketTimeoutError = 0x7f150003;

        @SuppressWarnings("WeakerAccess")
        public static final int accept_button = 0x7f150022;

        @SuppressWarnings("WeakerAccess")
        public static final int activity_birthday_detailed_text = 0x7f150023;

        @SuppressWarnings("WeakerAccess")
        public static final int activity_birthday_hint = 0x7f150024;

        @SuppressWarnings("WeakerAccess")
        public static final int activity_topup_other = 0x7f150025;

        @SuppressWarnings("WeakerAccess")
        public static final int add_payment_card = 0x7f150026;

        @SuppressWarnings("WeakerAccess")
        public static final int age_limit_error = 0x7f150027;

        @SuppressWarnings("WeakerAccess")
        public static final int app_settings_button = 0x7f15002f;

        @SuppressWarnings("WeakerAccess")
        public static final int authentication_description_pre_order = 0x7f150031;

        @SuppressWarnings("WeakerAccess")
        public static final int authentication_description_send_gift = 0x7f150032;

        @SuppressWarnings("WeakerAccess")
        public static final int authentication_description_top_up = 0x7f150033;

        @SuppressWarnings("WeakerAccess")
        public static final int authentication_title_pre_order = 0x7f150034;

        @SuppressWarnings("WeakerAccess")
        public static final int authentication_title_send_gift = 0x7f150035;

        @SuppressWarnings("WeakerAccess")
        public static final int authentication_title_top_up = 0x7f150036;

        @SuppressWarnings("WeakerAccess")
        public static final int avoid_double_top_up = 0x7f150037;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_completion_description = 0x7f150038;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_description_for_both = 0x7f150039;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_description_for_offer = 0x7f15003a;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_description_for_points = 0x7f15003b;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_primary_button_title = 0x7f15003c;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_progress_title_for_both = 0x7f15003d;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_progress_title_for_offer = 0x7f15003e;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_layout_challenge_progress_title_for_points = 0x7f15003f;

        @SuppressWarnings("WeakerAccess")
        public static final int bottom_more_tab_title = 0x7f150040;

        @SuppressWarnings("WeakerAccess")
        public static final int bundle_product_menu_header_title = 0x7f150047;

        @SuppressWarnings("WeakerAccess")
        public static final int call_button = 0x7f150064;

        @SuppressWarnings("WeakerAccess")
        public static final int card_registration_pending_text = 0x7f150065;

        @SuppressWarnings("WeakerAccess")
        public static final int card_registration_pending_title = 0x7f150066;

        @SuppressWarnings("WeakerAccess")
        public static final int challenge_end_today = 0x7f150067;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_active_header_title = 0x7f150068;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_active_list_overlay_button_title = 0x7f150069;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_collection_empty_state_description = 0x7f15006a;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_collection_empty_state_title = 0x7f15006b;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_collection_title = 0x7f15006c;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_completed_long_header_title = 0x7f15006d;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_completed_short_header_title = 0x7f15006e;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_detail_overlay_button_title = 0x7f15006f;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_detail_overlay_section_data_one = 0x7f150070;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_detail_top_overlay_description = 0x7f150071;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_detail_top_overlay_title = 0x7f150072;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_empty_state_description = 0x7f150073;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_empty_state_title = 0x7f150074;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_expiration_description = 0x7f150075;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_expiration_description_plural = 0x7f150076;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_header_description = 0x7f150077;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_list_overlay_button_title = 0x7f150078;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_navigationbar_title = 0x7f150079;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_not_completed_empty_state_description = 0x7f15007a;

        @SuppressWarnings("WeakerAccess")
        public static final int challenges_not_completed_empty_state_title = 0x7f15007b;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_payment_details = 0x7f15007f;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_payment_discount = 0x7f150080;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_payment_final_order_total = 0x7f150081;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_payment_order_total = 0x7f150082;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_pickup_options_title = 0x7f150083;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_products = 0x7f150084;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_change_payment_method = 0x7f150085;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_discount = 0x7f150086;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_pay_and_finalise_order = 0x7f150087;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_payment = 0x7f150088;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_payment_no_coffee_card_funds = 0x7f150089;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_pick_up_at = 0x7f15008a;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_picked_up_from = 0x7f15008b;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_pickup_options_title = 0x7f15008c;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_popup_cancel_button = 0x7f15008d;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_popup_confirm_button = 0x7f15008e;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_popup_title = 0x7f15008f;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_time_estimated_for_pick_up_text = 0x7f150090;

        @SuppressWarnings("WeakerAccess")
        public static final int checkout_view_your_order_title = 0x7f150091;

        @SuppressWarnings("WeakerAccess")
        public static final int child_friendly = 0x7f150092;

        @SuppressWarnings("WeakerAccess")
        public static final int coffee_card_top_up_your_card = 0x7f150094;

        @SuppressWarnings("WeakerAccess")
        public static final int coffee_information_locationserviceoff = 0x7f150095;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_banner_button = 0x7f150096;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_banner_subtitle = 0x7f150097;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_banner_subtitle_two = 0x7f150098;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_banner_title = 0x7f150099;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_discount_different = 0x7f15009a;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_discount_same = 0x7f15009b;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_discount_with_fika_points = 0x7f15009c;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_emptystate_text = 0x7f15009d;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_paymentcard_registerbutton = 0x7f15009e;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_topup_dialog_subtitle = 0x7f15009f;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_topup_dialog_title = 0x7f1500a0;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_topup_other_button = 0x7f1500a1;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_topup_other_dialog = 0x7f1500a2;

        @SuppressWarnings("WeakerAccess")
        public static final int coffeecard_topup_other_dialog_phone_placeholder = 0x7f1500a3;

        @SuppressWarnings("WeakerAccess")
        public static final int company_slogan = 0x7f1500ce;

        @SuppressWarnings("WeakerAccess")
        public static final int complex_menu_view_product_info_button = 0x7f1500cf;

        @SuppressWarnings("WeakerAccess")
        public static final int complex_menu_view_product_switch_button = 0x7f1500d0;

        @SuppressWarnings("WeakerAccess")
        public static final int complex_menu_view_switch_product_text = 0x7f1500d1;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_ask_if_allow_cookies = 0x7f1500d6;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_cookies = 0x7f1500d7;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_cookies_policy = 0x7f1500d8;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_cookies_policy_body_1 = 0x7f1500d9;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_cookies_policy_body_3 = 0x7f1500da;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_facebook_toggle_body = 0x7f1500db;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_facebook_toggle_title = 0x7f1500dc;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_google_toggle_body = 0x7f1500dd;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_google_toggle_title = 0x7f1500de;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_location_title = 0x7f1500df;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_notification_title = 0x7f1500e0;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_our_cookies_policy = 0x7f1500e1;

        @SuppressWarnings("WeakerAccess")
        public static final int consent_push_notification = 0x7f1500e2;

        @SuppressWarnings("WeakerAccess")
        public static final int contact_form_add_attachments_label = 0x7f1500e3;

        @SuppressWarnings("WeakerAccess")
        public static final int contact_form_attachments_field_label = 0x7f1500e4;

        @SuppressWarnings("WeakerAccess")
        public static final int contact_form_email_field_label = 0x7f1500e5;

        @SuppressWarnings("WeakerAccess")
        public static final int contact_form_failure_request_sent_message = 0x7f1500e6;

        @SuppressWarnings("WeakerAccess")
        public static final int contact_form_field_error_postfix_message = 0x7f1500e7;

        @SuppressWarnings("WeakerAccess")
        public static final int contact_form_successful_request_sent_message = 0x7f1500e8;

        @SuppressWarnings("WeakerAccess")
        public static final int cookie_consent_screen_title = 0x7f1500e9;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_activate_button = 0x7f1500eb;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_activated_button = 0x7f1500ec;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_counter = 0x7f1500ed;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_empty_state_title = 0x7f1500ee;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_empty_state_title_label = 0x7f1500ef;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_more_details = 0x7f1500f0;

        @SuppressWarnings("WeakerAccess")
        public static final int coupon_popup_how_to_use_description = 0x7f1500f1;

        @SuppressWarnings("WeakerAccess")
        public static final int coupons_carousel_title = 0x7f1500f2;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_bottom_layout_title = 0x7f1500f3;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_card_empty_state_title = 0x7f1500f4;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_card_title = 0x7f1500f5;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_card_wallet_description = 0x7f1500f6;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_card_wallet_title = 0x7f1500f7;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_detail_bottom_button = 0x7f1500f8;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_detail_bottom_layout_secondary_button_title = 0x7f1500f9;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_detail_bottom_layout_subtitle = 0x7f1500fa;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_detail_bottom_layout_title = 0x7f1500fb;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_header_title = 0x7f1500fc;

        @SuppressWarnings("WeakerAccess")
        public static final int couponshop_navigationbar_title = 0x7f1500fd;

        @SuppressWarnings("WeakerAccess")
        public static final int current_backend = 0x7f1500ff;

        @SuppressWarnings("WeakerAccess")
        public static final int dev_mode_already_dev = 0x7f150108;

        @SuppressWarnings("WeakerAccess")
        public static final int dev_mode_dialog_text = 0x7f150109;

        @SuppressWarnings("WeakerAccess")
        public static final int dev_mode_dialog_title = 0x7f15010a;

        @SuppressWarnings("WeakerAccess")
        public static final int dev_mode_enabled = 0x7f15010b;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_autherror_button = 0x7f15010c;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_autherror_text = 0x7f15010d;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_autherror_title = 0x7f15010e;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_bankid_error_message = 0x7f15010f;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_bankid_error_title = 0x7f150110;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_cancel_pre_order_menu_text = 0x7f150111;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_cancel_pre_order_menu_title = 0x7f150112;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_cancel_pre_order_text = 0x7f150113;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_cancel_pre_order_title = 0x7f150114;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_email_error_text = 0x7f150115;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_error_already_student = 0x7f150116;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_error_student_default = 0x7f150117;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_error_student_employee = 0x7f150118;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_error_student_too_many_tries = 0x7f150119;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_error_student_wrong_social_security_number = 0x7f15011a;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_general_error_text = 0x7f15011b;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_general_error_title = 0x7f15011c;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_insufficient_funds_message = 0x7f15011d;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_insufficient_funds_title = 0x7f15011e;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_logout_exittext = 0x7f15011f;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_no_pay_card_registered_message = 0x7f150120;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_no_pay_card_registered_title = 0x7f150121;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_telefon_error_text = 0x7f150122;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_topup_exittext = 0x7f150123;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_topup_friend_no_bank_card_text = 0x7f150124;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_topup_friend_no_bank_card_title = 0x7f150125;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_unsaved_changes_message = 0x7f150126;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_unsaved_changes_title = 0x7f150127;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_verification_code_error_text = 0x7f150128;

        @SuppressWarnings("WeakerAccess")
        public static final int dialog_verification_code_error_title = 0x7f150129;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_card_balance_updating_subtitle = 0x7f15012a;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_card_balance_updating_title = 0x7f15012b;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_falied_details_text = 0x7f15012c;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_falied_title = 0x7f15012d;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_loading_text = 0x7f15012e;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_longer_processing_subtitle = 0x7f15012f;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_longer_processing_title = 0x7f150130;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_option_text = 0x7f150131;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_common_error_message_details = 0x7f150132;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_common_error_message_title = 0x7f150133;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_error_code_707_message_title = 0x7f150134;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_falied_title = 0x7f150135;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_general_error_text = 0x7f150136;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_longer_processing_subtitle = 0x7f150137;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_payment_falied_details_text = 0x7f150138;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_preorder_success_title = 0x7f150139;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_processing_subtitle = 0x7f15013a;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_processing_title = 0x7f15013b;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_status_unknown_details = 0x7f15013c;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_status_unknown_header = 0x7f15013d;

        @SuppressWarnings("WeakerAccess")
        public static final int direct_payment_topup_success_title = 0x7f15013e;

        @SuppressWarnings("WeakerAccess")
        public static final int discount_if_register_credit_card = 0x7f15013f;

        @SuppressWarnings("WeakerAccess")
        public static final int discount_with_colon = 0x7f150140;

        @SuppressWarnings("WeakerAccess")
        public static final int empty_state_message_coupons = 0x7f150142;

        @SuppressWarnings("WeakerAccess")
        public static final int enter_11_digit_voucher_number = 0x7f150143;

        @SuppressWarnings("WeakerAccess")
        public static final int expires_in_days_plural = 0x7f15017c;

        @SuppressWarnings("WeakerAccess")
        public static final int expires_today = 0x7f15017d;

        @SuppressWarnings("WeakerAccess")
        public static final int express_checkout = 0x7f15017f;

        @SuppressWarnings("WeakerAccess")
        public static final int facebook_app_id = 0x7f150182;

        @SuppressWarnings("WeakerAccess")
        public static final int facebook_client_token = 0x7f150183;

        @SuppressWarnings("WeakerAccess")
        public static final int facilities_disabled_people = 0x7f150184;

        @SuppressWarnings("WeakerAccess")
        public static final int faq_search_placeholder = 0x7f150185;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_button_text = 0x7f150186;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_info_dialog_text = 0x7f150187;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_no_order_description = 0x7f150188;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_no_order_title = 0x7f150189;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_confirmation_toast = 0x7f15018a;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_pick_up_location_label = 0x7f15018b;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_products_list_title = 0x7f15018c;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_remove_favourite_order = 0x7f15018d;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_remove_toast_message = 0x7f15018e;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_screen_change_shop_message = 0x7f15018f;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_screen_title = 0x7f150190;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_order_title = 0x7f150191;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_remove_confirmation_details = 0x7f150192;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_remove_confirmation_title = 0x7f150193;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_save_confirmation_title = 0x7f150194;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_shop_not_available = 0x7f150195;

        @SuppressWarnings("WeakerAccess")
        public static final int favourite_text = 0x7f150196;

        @SuppressWarnings("WeakerAccess")
        public static final int fb_login_protocol_scheme = 0x7f150197;

        @SuppressWarnings("WeakerAccess")
        public static final int feature_not_enabled = 0x7f150199;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offer_exchange_activation_failed = 0x7f15019a;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offer_exchange_activation_successful = 0x7f15019b;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offer_exchange_failed = 0x7f15019c;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offer_exchange_successful = 0x7f15019d;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offer_insufficient_point = 0x7f15019e;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offers_title = 0x7f15019f;

        @SuppressWarnings("WeakerAccess")
        public static final int fika_offers_view_title = 0x7f1501a0;

        @SuppressWarnings("WeakerAccess")
        public static final int first_register_credit_card = 0x7f1501a9;

        @SuppressWarnings("WeakerAccess")
        public static final int fragment_coffecard_membernumber = 0x7f1501ab;

        @SuppressWarnings("WeakerAccess")
        public static final int fragment_detailedMap_address_text = 0x7f1501ac;

        @SuppressWarnings("WeakerAccess")
        public static final int fragment_detailedMap_googlemaps_button = 0x7f1501ad;

        @SuppressWarnings("WeakerAccess")
        public static final int fragment_detailedMap_irregular_openingHours = 0x7f1501ae;

        @SuppressWarnings("WeakerAccess")
        public static final int fragment_profile_support_contact_send = 0x7f1501b0;

        @SuppressWarnings("WeakerAccess")
        public static final int fragment_shopDetails_openingHours = 0x7f1501b1;

        @SuppressWarnings("WeakerAccess")
        public static final int fragments_inshop_detailed_coupon_valid_to = 0x7f1501b2;

        @SuppressWarnings("WeakerAccess")
        public static final int friend_topped_up = 0x7f1501b3;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_birthday = 0x7f1501b4;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_birthday_button = 0x7f1501b5;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_birthday_title = 0x7f1501b6;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_send_gift = 0x7f1501b7;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_send_gift_action = 0x7f1501b8;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_top_read_more_action = 0x7f1501b9;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_top_up_friend = 0x7f1501ba;

        @SuppressWarnings("WeakerAccess")
        public static final int friends_fun_top_up_friend_action = 0x7f1501bb;

        @SuppressWarnings("WeakerAccess")
        public static final int general_add_card = 0x7f1501be;

        @SuppressWarnings("WeakerAccess")
        public static final int general_back_button_text = 0x7f1501bf;

        @SuppressWarnings("WeakerAccess")
        public static final int general_balance = 0x7f1501c0;

        @SuppressWarnings("WeakerAccess")
        public static final int general_cancel_text = 0x7f1501c1;

        @SuppressWarnings("WeakerAccess")
        public static final int general_change_card = 0x7f1501c2;

        @SuppressWarnings("WeakerAccess")
        public static final int general_close_text = 0x7f1501c3;

        @SuppressWarnings("WeakerAccess")
        public static final int general_completed = 0x7f1501c4;

        @SuppressWarnings("WeakerAccess")
        public static final int general_continue = 0x7f1501c5;

        @SuppressWarnings("WeakerAccess")
        public static final int general_delete_text = 0x7f1501c6;

        @SuppressWarnings("WeakerAccess")
        public static final int general_description = 0x7f1501c7;

        @SuppressWarnings("WeakerAccess")
        public static final int general_duplicate = 0x7f1501c8;

        @SuppressWarnings("WeakerAccess")
        public static final int general_eighth = 0x7f1501c9;

        @SuppressWarnings("WeakerAccess")
        public static final int general_enjoy = 0x7f1501ca;

        @SuppressWarnings("WeakerAccess")
        public static final int general_error_header = 0x7f1501cb;

        @SuppressWarnings("WeakerAccess")
        public static final int general_fifth = 0x7f1501cc;

        @SuppressWarnings("WeakerAccess")
        public static final int general_first = 0x7f1501cd;

        @SuppressWarnings("WeakerAccess")
        public static final int general_fourth = 0x7f1501ce;

        @SuppressWarnings("WeakerAccess")
        public static final int general_info_text = 0x7f1501cf;

        @SuppressWarnings("WeakerAccess")
        public static final int general_loading_text = 0x7f1501d0;

        @SuppressWarnings("WeakerAccess")
        public static final int general_modify = 0x7f1501d1;

        @SuppressWarnings("WeakerAccess")
        public static final int general_new = 0x7f1501d2;

        @SuppressWarnings("WeakerAccess")
        public static final int general_new_version_available = 0x7f1501d3;

        @SuppressWarnings("WeakerAccess")
        public static final int general_next = 0x7f1501d4;

        @SuppressWarnings("WeakerAccess")
        public static final int general_ninth = 0x7f1501d5;

        @SuppressWarnings("WeakerAccess")
        public static final int general_no_text = 0x7f1501d6;

        @SuppressWarnings("WeakerAccess")
        public static final int general_ok_text = 0x7f1501d7;

        @SuppressWarnings("WeakerAccess")
        public static final int general_order_text = 0x7f1501d8;

        @SuppressWarnings("WeakerAccess")
        public static final int general_permissions_missing_text = 0x7f1501d9;

        @SuppressWarnings("WeakerAccess")
        public static final int general_remove = 0x7f1501da;

        @SuppressWarnings("WeakerAccess")
        public static final int general_save = 0x7f1501db;

        @SuppressWarnings("WeakerAccess")
        public static final int general_second = 0x7f1501dc;

        @SuppressWarnings("WeakerAccess")
        public static final int general_select = 0x7f1501dd;

        @SuppressWarnings("WeakerAccess")
        public static final int general_seventh = 0x7f1501de;

        @SuppressWarnings("WeakerAccess")
        public static final int general_sixth = 0x7f1501df;

        @SuppressWarnings("WeakerAccess")
        public static final int general_sum = 0x7f1501e0;

        @SuppressWarnings("WeakerAccess")
        public static final int general_tenth = 0x7f1501e1;

        @SuppressWarnings("WeakerAccess")
        public static final int general_third = 0x7f1501e2;

        @SuppressWarnings("WeakerAccess")
        public static final int general_update = 0x7f1501e3;

        @SuppressWarnings("WeakerAccess")
        public static final int general_yes_text = 0x7f1501e4;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_friend_topup = 0x7f1501ea;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_friend_topup_details = 0x7f1501eb;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_header_title = 0x7f1501ec;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_products = 0x7f1501ed;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_products_details = 0x7f1501ee;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_subscription = 0x7f1501ef;

        @SuppressWarnings("WeakerAccess")
        public static final int gift_type_subscription_details = 0x7f1501f0;

        @SuppressWarnings("WeakerAccess")
        public static final int how_it_works = 0x7f1501f7;

        @SuppressWarnings("WeakerAccess")
        public static final int info_dialog_coffee_card_details = 0x7f150200;

        @SuppressWarnings("WeakerAccess")
        public static final int info_dialog_coffee_card_header_title = 0x7f150201;

        @SuppressWarnings("WeakerAccess")
        public static final int info_member_id_details = 0x7f150202;

        @SuppressWarnings("WeakerAccess")
        public static final int info_member_id_details_with_fika_points = 0x7f150203;

        @SuppressWarnings("WeakerAccess")
        public static final int info_member_id_title = 0x7f150204;

        @SuppressWarnings("WeakerAccess")
        public static final int invite_friend_button = 0x7f150205;

        @SuppressWarnings("WeakerAccess")
        public static final int ios_marketing_opt_in = 0x7f150206;

        @SuppressWarnings("WeakerAccess")
        public static final int language_code = 0x7f150208;

        @SuppressWarnings("WeakerAccess")
        public static final int limited_offer = 0x7f150231;

        @SuppressWarnings("WeakerAccess")
        public static final int login_authentication_error_code = 0x7f150232;

        @SuppressWarnings("WeakerAccess")
        public static final int login_waiting_description_text = 0x7f150233;

        @SuppressWarnings("WeakerAccess")
        public static final int mail_not_sent = 0x7f15023f;

        @SuppressWarnings("WeakerAccess")
        public static final int mail_sent_successfully = 0x7f150240;

        @SuppressWarnings("WeakerAccess")
        public static final int manage_preferences_button = 0x7f150241;

        @SuppressWarnings("WeakerAccess")
        public static final int message_list_empty_details = 0x7f150256;

        @SuppressWarnings("WeakerAccess")
        public static final int message_list_empty_order_coffee_button_title = 0x7f150257;

        @SuppressWarnings("WeakerAccess")
        public static final int message_list_empty_title = 0x7f150258;

        @SuppressWarnings("WeakerAccess")
        public static final int message_list_expired_title = 0x7f150259;

        @SuppressWarnings("WeakerAccess")
        public static final int message_sending_failed = 0x7f15025a;

        @SuppressWarnings("WeakerAccess")
        public static final int minute = 0x7f15025c;

        @SuppressWarnings("WeakerAccess")
        public static final int minutes = 0x7f15025d;

        @SuppressWarnings("WeakerAccess")
        public static final int minutes_plural_with_value = 0x7f15025e;

        @SuppressWarnings("WeakerAccess")
        public static final int more_tab_navigate_to_map_screen_label = 0x7f15025f;

        @SuppressWarnings("WeakerAccess")
        public static final int more_tab_navigate_to_send_gift_screen_label = 0x7f150260;

        @SuppressWarnings("WeakerAccess")
        public static final int more_tab_send_gift_tile_description = 0x7f150261;

        @SuppressWarnings("WeakerAccess")
        public static final int msisdn_button_text = 0x7f150262;

        @SuppressWarnings("WeakerAccess")
        public static final int msisdn_membership_terms_text = 0x7f150263;

        @SuppressWarnings("WeakerAccess")
        public static final int msisdn_phone_hint = 0x7f150264;

        @SuppressWarnings("WeakerAccess")
        public static final int msisdn_sub_text = 0x7f150265;

        @SuppressWarnings("WeakerAccess")
        public static final int msisdn_title_text = 0x7f150266;

        @SuppressWarnings("WeakerAccess")
        public static final int msisdn_welcome_text = 0x7f150267;

        @SuppressWarnings("WeakerAccess")
        public static final int my_espresso_house_capitalized_title = 0x7f1502a0;

        @SuppressWarnings("WeakerAccess")
        public static final int myid_barcode_section_description = 0x7f1502a1;

        @SuppressWarnings("WeakerAccess")
        public static final int myid_barcode_section_header_title = 0x7f1502a2;

        @SuppressWarnings("WeakerAccess")
        public static final int new_version_download_button = 0x7f1502a6;

        @SuppressWarnings("WeakerAccess")
        public static final int new_version_message_forced = 0x7f1502a7;

        @SuppressWarnings("WeakerAccess")
        public static final int new_version_message_recommended = 0x7f1502a8;

        @SuppressWarnings("WeakerAccess")
        public static final int new_version_skip_button = 0x7f1502a9;

        @SuppressWarnings("WeakerAccess")
        public static final int new_version_title = 0x7f1502aa;

        @SuppressWarnings("WeakerAccess")
        public static final int no_longer_registered_as_student = 0x7f1502ab;

        @SuppressWarnings("WeakerAccess")
        public static final int no_messages = 0x7f1502ac;

        @SuppressWarnings("WeakerAccess")
        public static final int normal_price_with_colon = 0x7f1502ad;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_done = 0x7f1502af;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_next = 0x7f1502b0;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_1_message = 0x7f1502b1;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_1_title = 0x7f1502b2;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_2_message = 0x7f1502b3;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_3_message = 0x7f1502b4;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_4_message = 0x7f1502b5;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_5_button_text_no = 0x7f1502b6;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_5_button_text_yes = 0x7f1502b7;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_5_message = 0x7f1502b8;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_6_button_text_add = 0x7f1502b9;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_screen_6_message = 0x7f1502ba;

        @SuppressWarnings("WeakerAccess")
        public static final int onboarding_skip = 0x7f1502bb;

        @SuppressWarnings("WeakerAccess")
        public static final int open_hour_text = 0x7f1502bc;

        @SuppressWarnings("WeakerAccess")
        public static final int open_in_apple_map_button = 0x7f1502bd;

        @SuppressWarnings("WeakerAccess")
        public static final int order_number = 0x7f1502be;

        @SuppressWarnings("WeakerAccess")
        public static final int order_overview_membership_number = 0x7f1502bf;

        @SuppressWarnings("WeakerAccess")
        public static final int order_overview_order_reference = 0x7f1502c0;

        @SuppressWarnings("WeakerAccess")
        public static final int order_overview_order_time = 0x7f1502c1;

        @SuppressWarnings("WeakerAccess")
        public static final int order_screen_upsell_section_title = 0x7f1502c2;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status = 0x7f1502c3;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_csr_text = 0x7f1502c4;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_current_orders_plural = 0x7f1502c5;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_delivered = 0x7f1502c6;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_done = 0x7f1502c7;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_find_shop = 0x7f1502c8;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_header = 0x7f1502c9;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_order_bubble_text = 0x7f1502ca;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_order_number = 0x7f1502cb;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_pick_up_information = 0x7f1502cc;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_picked_up_information = 0x7f1502cd;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_prepare = 0x7f1502ce;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_ready = 0x7f1502cf;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_received = 0x7f1502d0;

        @SuppressWarnings("WeakerAccess")
        public static final int order_status_view_order_information = 0x7f1502d1;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_card = 0x7f1502d7;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_coffee_card = 0x7f1502d8;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_credit_card = 0x7f1502d9;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_failed_text = 0x7f1502da;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_failed_title = 0x7f1502db;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_pending_text = 0x7f1502dc;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_pending_title = 0x7f1502dd;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_refund_title = 0x7f1502de;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_success_text = 0x7f1502df;

        @SuppressWarnings("WeakerAccess")
        public static final int payment_success_title = 0x7f1502e0;

        @SuppressWarnings("WeakerAccess")
        public static final int personalized_ads_button = 0x7f1502e1;

        @SuppressWarnings("WeakerAccess")
        public static final int phone_number_placeholder = 0x7f1502e2;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_add_to_basket = 0x7f1502e8;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_eat_in_shop = 0x7f1502e9;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_menu_change = 0x7f1502ea;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_modal_eat_in = 0x7f1502eb;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_modal_go_to_checkout = 0x7f1502ec;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_modal_take_away = 0x7f1502ed;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_no_orders = 0x7f1502ee;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_pick_up_in_shop = 0x7f1502ef;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_prices_from = 0x7f1502f0;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_screen_latest_orders_title = 0x7f1502f1;

        @SuppressWarnings("WeakerAccess")
        public static final int pre_order_screen_search_bar_placeholder_text = 0x7f1502f2;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_all_products_label = 0x7f1502f4;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_basket_out_of_stock_warning = 0x7f1502f5;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_basket_product_configuration_out_of_stock_text = 0x7f1502f6;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_basket_product_out_of_stock_button = 0x7f1502f7;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_basket_product_out_of_stock_text = 0x7f1502f8;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_checkout_error_code_707_pickup_time_confirmation = 0x7f1502f9;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_checkout_error_code_707_pickup_time_description = 0x7f1502fa;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_700_message = 0x7f1502fb;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_700_title = 0x7f1502fc;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_701_message = 0x7f1502fd;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_701_title = 0x7f1502fe;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_702_message = 0x7f1502ff;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_702_title = 0x7f150300;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_703_message = 0x7f150301;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_703_title = 0x7f150302;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_704_message = 0x7f150303;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_704_title = 0x7f150304;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_705_message = 0x7f150305;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_705_title = 0x7f150306;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_706_message = 0x7f150307;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_706_title = 0x7f150308;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_707_message = 0x7f150309;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_code_707_title = 0x7f15030a;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_no_order_placed_text = 0x7f15030b;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_error_no_order_placed_title = 0x7f15030c;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_latest_shop_selection_empty_state = 0x7f15030d;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_nearby_shop_selection_empty_state = 0x7f15030e;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_not_available_alert_action_button1 = 0x7f15030f;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_not_available_alert_description = 0x7f150310;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_not_available_alert_header = 0x7f150311;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_order_confirmation_title = 0x7f150312;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_order_wall_order_again = 0x7f150313;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_order_wall_see_product_details_label = 0x7f150314;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_out_of_stock = 0x7f150315;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_pickup_default_time = 0x7f150316;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_pickup_time = 0x7f150317;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_pickup_time_dialog = 0x7f150318;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_pickup_time_not_available = 0x7f150319;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_pickup_time_snackbar = 0x7f15031a;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_pickup_time_title_short = 0x7f15031b;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_article_customization = 0x7f15031c;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_article_customization_details = 0x7f15031d;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_configuration_out_of_stock_text = 0x7f15031e;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_long_press_add_action = 0x7f15031f;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_long_press_view_action = 0x7f150320;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_nutrition_link_text = 0x7f150321;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_nutrition_text = 0x7f150322;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_product_upsell_extra_choices_section_title = 0x7f150323;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_search_hint_label = 0x7f150324;

        @SuppressWarnings("WeakerAccess")
        public static final int preorder_shop_selection_empty_state = 0x7f150325;

        @SuppressWarnings("WeakerAccess")
        public static final int privacy_tracking_usage_description = 0x7f150326;

        @SuppressWarnings("WeakerAccess")
        public static final int product_detail_view_add_product_text = 0x7f150327;

        @SuppressWarnings("WeakerAccess")
        public static final int product_detail_view_extra_choices = 0x7f150328;

        @SuppressWarnings("WeakerAccess")
        public static final int product_detail_view_nutrition_information = 0x7f150329;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_birthday_title = 0x7f15032a;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_friday = 0x7f15032b;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_monday = 0x7f15032c;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_saturday = 0x7f15032d;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_sunday = 0x7f15032e;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_thursday = 0x7f15032f;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_tuesday = 0x7f150330;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_day_wednesday = 0x7f150331;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_delete_account_authenticate_pin_message = 0x7f150332;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_delete_account_confirm_delete = 0x7f150333;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_delete_account_error_message = 0x7f150334;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_delete_account_proceed = 0x7f150335;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_delete_account_success_toast_message = 0x7f150336;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_delete_account_title = 0x7f150337;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_developer_settings_title = 0x7f150338;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_gift_title = 0x7f150339;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_logout_title = 0x7f15033a;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_membertype_staff = 0x7f15033b;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_membertype_student = 0x7f15033c;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_membertype_vip = 0x7f15033d;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_mymessages = 0x7f15033e;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_page_navigate_to_privacy_settings_label = 0x7f15033f;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_page_stamp_card_message_plural = 0x7f150340;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_receipts_title = 0x7f150341;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_already_student = 0x7f150342;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_already_student_until = 0x7f150343;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_birthday = 0x7f150344;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_contact_support_link_label = 0x7f150345;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_country = 0x7f150346;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_country_popup_message = 0x7f150347;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_country_popup_title = 0x7f150348;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_country_text = 0x7f150349;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_date_of_birth = 0x7f15034a;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_edit_profile_image_label = 0x7f15034b;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_email = 0x7f15034c;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_email_description = 0x7f15034d;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_email_newsletter = 0x7f15034e;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_firstname = 0x7f15034f;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_header_link = 0x7f150350;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_lastname = 0x7f150351;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_location_based_offers_description = 0x7f150352;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_location_based_offers_title = 0x7f150353;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_manage_cards = 0x7f150354;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_marketing_push_description = 0x7f150355;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_marketing_push_title = 0x7f150356;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_membernumber = 0x7f150357;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_membership = 0x7f150358;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_name = 0x7f150359;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_new_student = 0x7f15035a;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_newsletter_description = 0x7f15035b;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_no_pay_cards = 0x7f15035c;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_no_receipts = 0x7f15035d;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_permission = 0x7f15035e;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_push_title = 0x7f15035f;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_registered_student = 0x7f150360;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_student = 0x7f150361;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_studentText = 0x7f150362;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_student_alreadystudent_longtext = 0x7f150363;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_student_deregister_button = 0x7f150364;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_student_longtext = 0x7f150365;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_student_register_button = 0x7f150366;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_title = 0x7f150367;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_wearable_description = 0x7f150368;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_settings_wearable_title = 0x7f150369;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_accounts = 0x7f15036a;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts = 0x7f15036b;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts_android_type = 0x7f15036c;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts_app_version = 0x7f15036d;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts_message_device = 0x7f15036e;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts_message_end = 0x7f15036f;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts_message_start = 0x7f150370;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_contacts_subject = 0x7f150371;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_faq = 0x7f150372;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_subject = 0x7f150373;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_terms = 0x7f150374;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_title = 0x7f150375;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_support_to = 0x7f150376;

        @SuppressWarnings("WeakerAccess")
        public static final int profile_tab_title = 0x7f150377;

        @SuppressWarnings("WeakerAccess")
        public static final int purchase_not_completed = 0x7f150379;

        @SuppressWarnings("WeakerAccess")
        public static final int read_terms_text = 0x7f15037a;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_details_date_title = 0x7f15037b;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_details_time_title = 0x7f15037c;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_net = 0x7f15037d;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_pdf_generation_fail_message = 0x7f15037e;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_total = 0x7f15037f;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_vat = 0x7f150380;

        @SuppressWarnings("WeakerAccess")
        public static final int receipt_vat_percentage = 0x7f150381;

        @SuppressWarnings("WeakerAccess")
        public static final int receive_gift_overlay_title = 0x7f150382;

        @SuppressWarnings("WeakerAccess")
        public static final int receive_gift_product_description = 0x7f150383;

        @SuppressWarnings("WeakerAccess")
        public static final int receive_gift_subscription_description = 0x7f150384;

        @SuppressWarnings("WeakerAccess")
        public static final int receive_gift_tel_information = 0x7f150385;

        @SuppressWarnings("WeakerAccess")
        public static final int reciept_total = 0x7f150386;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_error_code_404 = 0x7f150387;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_error_code_500 = 0x7f150388;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_error_code_9305 = 0x7f150389;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_error_code_9310 = 0x7f15038a;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_loading_message = 0x7f15038b;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_successful_message = 0x7f15038c;

        @SuppressWarnings("WeakerAccess")
        public static final int redemption_successful_title = 0x7f15038d;

        @SuppressWarnings("WeakerAccess")
        public static final int register_phone_placeholder = 0x7f15038e;

        @SuppressWarnings("WeakerAccess")
        public static final int registration_failed_try_again = 0x7f15038f;

        @SuppressWarnings("WeakerAccess")
        public static final int restaurant_detail_all_day_text = 0x7f150390;

        @SuppressWarnings("WeakerAccess")
        public static final int restaurant_detail_closed_text = 0x7f150391;

        @SuppressWarnings("WeakerAccess")
        public static final int save_receipt_file_as_pdf = 0x7f150397;

        @SuppressWarnings("WeakerAccess")
        public static final int scan_card = 0x7f150398;

        @SuppressWarnings("WeakerAccess")
        public static final int scan_gift_voucher = 0x7f150399;

        @SuppressWarnings("WeakerAccess")
        public static final int scan_pin_title = 0x7f15039a;

        @SuppressWarnings("WeakerAccess")
        public static final int scan_tooltip = 0x7f15039b;

        @SuppressWarnings("WeakerAccess")
        public static final int scan_voucher_or_enter_code = 0x7f15039c;

        @SuppressWarnings("WeakerAccess")
        public static final int search_button_title = 0x7f15039d;

        @SuppressWarnings("WeakerAccess")
        public static final int seconds = 0x7f1503a0;

        @SuppressWarnings("WeakerAccess")
        public static final int select_backend_title = 0x7f1503a1;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_latest_shops_header = 0x7f1503a2;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_latest_shops_title = 0x7f1503a3;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_navigation_bar_title = 0x7f1503a4;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_nearby_shops_header = 0x7f1503a5;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_nearest_shops_title = 0x7f1503a6;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_no_search_result_text = 0x7f1503a7;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_no_shops_available_message = 0x7f1503a8;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_search_bar_placeholder = 0x7f1503a9;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_select_button_title = 0x7f1503aa;

        @SuppressWarnings("WeakerAccess")
        public static final int select_shop_view_shop_unavailable = 0x7f1503ab;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_activate = 0x7f1503ac;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_add_contact = 0x7f1503ad;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_confirm_choice = 0x7f1503ae;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_confirm_send = 0x7f1503af;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_confirmation = 0x7f1503b0;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_delivery = 0x7f1503b1;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_from = 0x7f1503b2;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_message = 0x7f1503b3;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_payment = 0x7f1503b4;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_product = 0x7f1503b5;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_select_button = 0x7f1503b6;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_select_product = 0x7f1503b7;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_select_subscription = 0x7f1503b8;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_select_title = 0x7f1503b9;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_send_button = 0x7f1503ba;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_send_title = 0x7f1503bb;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_thanks = 0x7f1503bc;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_to = 0x7f1503bd;

        @SuppressWarnings("WeakerAccess")
        public static final int send_gift_to_button = 0x7f1503be;

        @SuppressWarnings("WeakerAccess")
        public static final int send_invitation_by_sms = 0x7f1503bf;

        @SuppressWarnings("WeakerAccess")
        public static final int sending_mail_saved = 0x7f1503c0;

        @SuppressWarnings("WeakerAccess")
        public static final int session_expired_alert_description = 0x7f1503c1;

        @SuppressWarnings("WeakerAccess")
        public static final int session_expired_alert_title = 0x7f1503c2;

        @SuppressWarnings("WeakerAccess")
        public static final int settings_logout_dialog_text = 0x7f1503c3;

        @SuppressWarnings("WeakerAccess")
        public static final int settings_logout_dialog_title = 0x7f1503c4;

        @SuppressWarnings("WeakerAccess")
        public static final int share_receipt_file_as_pdf = 0x7f1503c5;

        @SuppressWarnings("WeakerAccess")
        public static final int shop_details_reporter_link = 0x7f1503c6;

        @SuppressWarnings("WeakerAccess")
        public static final int shop_informations_wifi = 0x7f1503c7;

        @SuppressWarnings("WeakerAccess")
        public static final int shopdetails_address_title = 0x7f1503c8;

        @SuppressWarnings("WeakerAccess")
        public static final int shopdetails_contact_title = 0x7f1503c9;

        @SuppressWarnings("WeakerAccess")
        public static final int shopdetails_information_title = 0x7f1503ca;

        @SuppressWarnings("WeakerAccess")
        public static final int shopdetails_no_online_shop_available = 0x7f1503cb;

        @SuppressWarnings("WeakerAccess")
        public static final int shopdetails_order_here = 0x7f1503cc;

        @SuppressWarnings("WeakerAccess")
        public static final int show_all = 0x7f1503cd;

        @SuppressWarnings("WeakerAccess")
        public static final int show_less = 0x7f1503ce;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_complete_registration_button_title = 0x7f1503cf;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_denmark = 0x7f1503d0;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_error_message_button_title = 0x7f1503d1;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_error_message_details = 0x7f1503d2;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_error_message_title = 0x7f1503d3;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_finland = 0x7f1503d4;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_germany = 0x7f1503d5;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_norway = 0x7f1503d6;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_picker_header_title = 0x7f1503d7;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_sweden = 0x7f1503d8;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_terms_text_part1 = 0x7f1503d9;

        @SuppressWarnings("WeakerAccess")
        public static final int signup_country_selection_terms_text_part2 = 0x7f1503da;

        @SuppressWarnings("WeakerAccess")
        public static final int sms_phone_hint = 0x7f1503dc;

        @SuppressWarnings("WeakerAccess")
        public static final int sms_wrong_code = 0x7f1503dd;

        @SuppressWarnings("WeakerAccess")
        public static final int social_security_number = 0x7f1503de;

        @SuppressWarnings("WeakerAccess")
        public static final int stamp_card_title = 0x7f1503df;

        @SuppressWarnings("WeakerAccess")
        public static final int stampcard_punches_plural = 0x7f1503e0;

        @SuppressWarnings("WeakerAccess")
        public static final int stampcard_punches_singular = 0x7f1503e1;

        @SuppressWarnings("WeakerAccess")
        public static final int start_coupons_activatedcoupon_button = 0x7f1503e2;

        @SuppressWarnings("WeakerAccess")
        public static final int start_coupons_usecoupon_button = 0x7f1503e3;

        @SuppressWarnings("WeakerAccess")
        public static final int start_map_button = 0x7f1503e4;

        @SuppressWarnings("WeakerAccess")
        public static final int start_map_nearest_shop_text = 0x7f1503e5;

        @SuppressWarnings("WeakerAccess")
        public static final int start_map_open_text = 0x7f1503e6;

        @SuppressWarnings("WeakerAccess")
        public static final int start_page_stamp_card_greeting = 0x7f1503e7;

        @SuppressWarnings("WeakerAccess")
        public static final int start_punchcard_completed_text = 0x7f1503e8;

        @SuppressWarnings("WeakerAccess")
        public static final int start_punchcard_completed_title = 0x7f1503e9;

        @SuppressWarnings("WeakerAccess")
        public static final int start_punchcard_information_title = 0x7f1503ea;

        @SuppressWarnings("WeakerAccess")
        public static final int start_stampcard_info_text = 0x7f1503eb;

        @SuppressWarnings("WeakerAccess")
        public static final int start_subscribe_card_subscribe_details = 0x7f1503ec;

        @SuppressWarnings("WeakerAccess")
        public static final int start_subscribe_card_subscriber_details = 0x7f1503ed;

        @SuppressWarnings("WeakerAccess")
        public static final int start_subscribe_card_subscriber_header = 0x7f1503ee;

        @SuppressWarnings("WeakerAccess")
        public static final int start_top_message_text_plural = 0x7f1503ef;

        @SuppressWarnings("WeakerAccess")
        public static final int start_top_message_text_singular = 0x7f1503f0;

        @SuppressWarnings("WeakerAccess")
        public static final int startpage_favorite_banner_details = 0x7f1503f1;

        @SuppressWarnings("WeakerAccess")
        public static final int startpage_fikahouse_banner_details = 0x7f1503f2;

        @SuppressWarnings("WeakerAccess")
        public static final int startpage_myid = 0x7f1503f3;

        @SuppressWarnings("WeakerAccess")
        public static final int startpage_shortcut_coupons = 0x7f1503f4;

        @SuppressWarnings("WeakerAccess")
        public static final int startpage_shortcut_favourite = 0x7f1503f5;

        @SuppressWarnings("WeakerAccess")
        public static final int student_hint = 0x7f1503f7;

        @SuppressWarnings("WeakerAccess")
        public static final int student_registration_expired = 0x7f1503f8;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_active = 0x7f1503f9;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_active_gift_summary_description = 0x7f1503fa;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_active_gift_summary_header = 0x7f1503fb;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_active_subscription = 0x7f1503fc;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_active_subscription_description = 0x7f1503fd;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_add_card = 0x7f1503fe;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_add_paycard = 0x7f1503ff;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_back_to_subscription = 0x7f150400;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_cancel_description = 0x7f150401;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_cancel_popup_details = 0x7f150402;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_cancel_popup_header = 0x7f150403;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_cancel_sub = 0x7f150404;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_charge = 0x7f150405;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_coffee_subscription = 0x7f150406;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_confirm = 0x7f150407;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_confirm_start = 0x7f150408;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_confirmation_details = 0x7f150409;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_dialog_body = 0x7f15040a;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_dialog_negative_text = 0x7f15040b;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_dialog_positive_text = 0x7f15040c;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_dialog_title = 0x7f15040d;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_dialog_unsub_positive = 0x7f15040e;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_dialog_unsub_title = 0x7f15040f;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_discount_disclaimer = 0x7f150410;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_done = 0x7f150411;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_duration = 0x7f150412;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_duration_ends = 0x7f150413;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_duration_select = 0x7f150414;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_error_details = 0x7f150415;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_activate_alert_details = 0x7f150416;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_activate_confirmation = 0x7f150417;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_cancel_alert_details = 0x7f150418;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_default_message = 0x7f150419;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_expiry = 0x7f15041a;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_start = 0x7f15041b;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_start_another_alert_details = 0x7f15041c;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_title = 0x7f15041d;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_title_pural = 0x7f15041e;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gift_valid_period = 0x7f15041f;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gifted_summary_description = 0x7f150420;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_gifts_header_title = 0x7f150421;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_go_back = 0x7f150422;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_levels_section_title = 0x7f150423;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_lower_subscription_description = 0x7f150424;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_manage = 0x7f150425;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_month_short = 0x7f150426;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_my_subscriptions = 0x7f150427;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_new_subscription = 0x7f150428;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_news = 0x7f150429;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_old_subscription = 0x7f15042a;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_onboarding = 0x7f15042b;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_onboarding_details = 0x7f15042c;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_onboarding_upgrade_description = 0x7f15042d;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_ongoing = 0x7f15042e;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_paycard = 0x7f15042f;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_picker_disclaimer = 0x7f150430;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_price_per_month_title = 0x7f150431;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_renew = 0x7f150432;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_restart_description = 0x7f150433;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_restore = 0x7f150434;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_resume = 0x7f150435;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_resume_confirmation_message = 0x7f150436;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_screen_title = 0x7f150437;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_section_header_upgrade_description = 0x7f150438;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_select_continue = 0x7f150439;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_start_subscription = 0x7f15043a;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_starts = 0x7f15043b;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_starts_description = 0x7f15043c;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_subscribe = 0x7f15043d;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_subscribe_now = 0x7f15043e;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_summary = 0x7f15043f;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_summary_no_active_subscription_description = 0x7f150440;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_t_and_c = 0x7f150441;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_unknown = 0x7f150442;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_unsubscribed_body = 0x7f150443;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_unsubscribed_title = 0x7f150444;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_alert_description = 0x7f150445;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_confirmation = 0x7f150446;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_confirmation_details = 0x7f150447;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_description = 0x7f150448;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_disclaimer = 0x7f150449;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_till = 0x7f15044a;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_upgrade_value_description = 0x7f15044b;

        @SuppressWarnings("WeakerAccess")
        public static final int subscription_welcome_text = 0x7f15044c;

        @SuppressWarnings("WeakerAccess")
        public static final int subscriptions_header = 0x7f15044d;

        @SuppressWarnings("WeakerAccess")
        public static final int successfully_registered_as_student = 0x7f15044e;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_back_button = 0x7f150450;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_done_button = 0x7f150451;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_next_button = 0x7f150452;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_question = 0x7f150453;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_start_button = 0x7f150454;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_start_screen_message = 0x7f150455;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_start_screen_title = 0x7f150456;

        @SuppressWarnings("WeakerAccess")
        public static final int survey_thankyou = 0x7f150457;

        @SuppressWarnings("WeakerAccess")
        public static final int swap_env_title = 0x7f150458;

        @SuppressWarnings("WeakerAccess")
        public static final int swish = 0x7f150459;

        @SuppressWarnings("WeakerAccess")
        public static final int switch_location_service_on = 0x7f15045a;

        @SuppressWarnings("WeakerAccess")
        public static final int take_away_only = 0x7f15045b;

        @SuppressWarnings("WeakerAccess")
        public static final int tilt_and_scan = 0x7f15045c;

        @SuppressWarnings("WeakerAccess")
        public static final int tilt_app_to_scan = 0x7f15045d;

        @SuppressWarnings("WeakerAccess")
        public static final int title_coffee_card = 0x7f150461;

        @SuppressWarnings("WeakerAccess")
        public static final int title_friends_fun = 0x7f150462;

        @SuppressWarnings("WeakerAccess")
        public static final int title_map = 0x7f150463;

        @SuppressWarnings("WeakerAccess")
        public static final int title_myespresoohouse = 0x7f150464;

        @SuppressWarnings("WeakerAccess")
        public static final int title_order = 0x7f150465;

        @SuppressWarnings("WeakerAccess")
        public static final int title_profile = 0x7f150466;

        @SuppressWarnings("WeakerAccess")
        public static final int title_register_paymentcard = 0x7f150467;

        @SuppressWarnings("WeakerAccess")
        public static final int title_scan_offers = 0x7f150468;

        @SuppressWarnings("WeakerAccess")
        public static final int title_start = 0x7f150469;

        @SuppressWarnings("WeakerAccess")
        public static final int title_wallet = 0x7f15046a;

        @SuppressWarnings("WeakerAccess")
        public static final int to_top_up = 0x7f15046b;

        @SuppressWarnings("WeakerAccess")
        public static final int toast_message_membership_copied = 0x7f15046c;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_confirm_text = 0x7f15046d;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_confirm_title = 0x7f15046e;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_payment_method_title = 0x7f15046f;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_recipient_button = 0x7f150470;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_recipient_description = 0x7f150471;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_recipient_input_hint = 0x7f150472;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_recipient_title = 0x7f150473;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_select_amount_title = 0x7f150474;

        @SuppressWarnings("WeakerAccess")
        public static final int top_up_someone_elses_card = 0x7f150475;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_confirmation_attributed_subtitle = 0x7f150476;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_confirmation_header_title = 0x7f150477;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_confirmation_subtitle = 0x7f150478;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_confirmation_title = 0x7f150479;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_payment_selection_attributed_subtitle = 0x7f15047a;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_payment_selection_subtitle = 0x7f15047b;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_payment_selection_title = 0x7f15047c;

        @SuppressWarnings("WeakerAccess")
        public static final int topup_someone_elses_confirmation_title = 0x7f15047d;

        @SuppressWarnings("WeakerAccess")
        public static final int total_text = 0x7f15047e;

        @SuppressWarnings("WeakerAccess")
        public static final int try_again_button = 0x7f15047f;

        @SuppressWarnings("WeakerAccess")
        public static final int try_again_later = 0x7f150480;

        @SuppressWarnings("WeakerAccess")
        public static final int unkown_error_title = 0x7f150481;

        @SuppressWarnings("WeakerAccess")
        public static final int unregister_student_title = 0x7f150482;

        @SuppressWarnings("WeakerAccess")
        public static final int unsaleable_subscription_restart_description = 0x7f150483;

        @SuppressWarnings("WeakerAccess")
        public static final int upsell_popup_title = 0x7f150484;

        @SuppressWarnings("WeakerAccess")
        public static final int verify_terms_text = 0x7f150487;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_active_subscription_title = 0x7f150488;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_coupons_tile_subtitle = 0x7f150489;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_coupons_tile_title = 0x7f15048a;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_no_payment_cards_empty_state_details = 0x7f15048b;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_no_payment_cards_subtitle = 0x7f15048c;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_no_subscription_empty_state_details = 0x7f15048d;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_no_subscription_subtitle = 0x7f15048e;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_paused_subscription_title = 0x7f15048f;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_payment_cards_title = 0x7f150490;

        @SuppressWarnings("WeakerAccess")
        public static final int wallet_subscription_subtitle = 0x7f150491;

        @SuppressWarnings("WeakerAccess")
        public static final int wearable_app_description = 0x7f150492;

        @SuppressWarnings("WeakerAccess")
        public static final int wearable_download_prompt = 0x7f150493;

        @SuppressWarnings("WeakerAccess")
        public static final int wearable_error_starting_phone_app = 0x7f150494;

        @SuppressWarnings("WeakerAccess")
        public static final int wearable_login_prompt = 0x7f150495;

        @SuppressWarnings("WeakerAccess")
        public static final int wearable_paired_watch = 0x7f150496;

        @SuppressWarnings("WeakerAccess")
        public static final int wearable_title = 0x7f150497;

        @SuppressWarnings("WeakerAccess")
        public static final int welcome_title = 0x7f150498;

        @SuppressWarnings("WeakerAccess")
        public static final int widget_login_prompt = 0x7f150499;

        @SuppressWarnings("WeakerAccess")
        public static final int woops_error_title = 0x7f15049a;

        @SuppressWarnings("WeakerAccess")
        public static final int your_nearest_button = 0x7f15049b;

        private string() {
        }
    }
}
