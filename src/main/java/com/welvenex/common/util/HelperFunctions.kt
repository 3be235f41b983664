/*
 * Stateless helpers for phone numbers, country detection, money and date formatting, shop and file
 * details, and small UI actions. Phone parsing goes through libphonenumber, with the SIM's ISO
 * country as the default region. Country lookup falls back in order: device locale, then
 * dialling-code prefix, then SIM, then network; the result is turned into one of five country
 * entries by getCountryAndCode. Date strings are parsed with threetenbp, and day counts are taken
 * with Joda-Time after the value is re-parsed through a shared pattern. Nothing is stored between
 * calls, so the methods can be called in any order.
 */
package com.welvenex.common.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import com.welvenex.common.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import welvenex.core.apis.CoffeeCardEndpoint
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.member.PurchasableSubscriptionItem
import welvenex.core.usecases.shop.PreorderShopModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.Locale.getDefault
import java.util.regex.Pattern

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Every member sits in the companion object and holds no state, so callers use
 * HelperFunctions.name(...) without creating an instance.
 */
class HelperFunctions {
    companion object {


        /**
         * Upper-casing with Locale.US keeps the result the same whatever the device locale is, so
         * a SIM value of "se" always becomes "SE".
         */
        fun getCountryCodeFromSimCard(context: Context): String {
            val tm: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCode: String = tm.simCountryIso
            return countryCode.uppercase(Locale.US)
        }

        /**
         * The phone-prefix table is consulted only when the default locale has no country. The
         * prefix match runs on the raw string, so pn must begin with the calling-code digits
         * themselves: "46701234567" gives "SE", but a leading "+" or "00" misses every prefix.
         * After the prefixes come the SIM ISO and then the network ISO. Those two values are
         * returned as the platform gives them, without the upper-casing that
         * getCountryCodeFromSimCard applies.
         */
        fun getUserCountryCode(context: Context, pn: String): String {
            val localCountry = getDefault().country
            return if (localCountry.isBlank()) {
                when {
                    pn.startsWith("46") -> {
                        "SE"
                    }
                    pn.startsWith("47") -> {
                        "NO"
                    }
                    pn.startsWith("45") -> {
                        "DK"
                    }
                    pn.startsWith("358") -> {
                        "FI"
                    }
                    pn.startsWith("49") -> {
                        "DE"
                    }
                    else -> {
                        try {
                            val telephonyManager =
                                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            val countryCodeValue = telephonyManager.simCountryIso
                            val networkCountryISO = telephonyManager.networkCountryIso

                            if (countryCodeValue.isBlank()) {
                                // The network country is used only when the SIM value is blank and
                                // the phone type is not CDMA. Otherwise no source is left, and the
                                // method throws.
                                if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA && networkCountryISO.isNotBlank()) {
                                    networkCountryISO
                                } else {
                                    throw NoCountryCodeException("Couldn't get country code. $pn")
                                }
                            } else countryCodeValue
                        } catch (e: Exception) {
                            // This catch also traps the NoCountryCodeException thrown just above
                            // and replaces it with one carrying the same message. Callers
                            // therefore see a single exception type for every failure.
                            throw NoCountryCodeException("Couldn't get country code. $pn")
                        }
                    }
                }
            } else localCountry
        }

        /**
         * The default countryCode is read from the SIM on each call. For example, "070 123 45 67"
         * with region "SE" gives "+46701234567" when withPrefix is true and "46701234567"
         * otherwise. Any parse or format failure returns null rather than throwing.
         */
        fun fixPhoneNumber(
            context: Context,
            phone: String,
            countryCode: String? = getCountryCodeFromSimCard(context),
            withPrefix: Boolean = false,
        ): String? {
            return try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val swissNumberProto: Phonenumber.PhoneNumber = phoneUtil.parse(
                    phone,
                    countryCode
                )
                if (!withPrefix) phoneUtil.format(
                    swissNumberProto,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                ).removePrefix("+") else phoneUtil.format(
                    swissNumberProto,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * This method use for check phone number is correct with valid format.
         *
         * @param context     - current context
         * @param phoneNumber - String present a phone number we need to check
         * @return boolean value true or false.
         */
        fun isValidPhoneNumber(context: Context, phoneNumber: String): Boolean {
            // Parsing uses the SIM country as the region, so national-format numbers are judged
            // against that country. A parse failure counts as invalid, and a number that parses
            // but fails libphonenumber's validity check is also false.
            var isValid: Boolean
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse(
                    phoneNumber,
                    getCountryCodeFromSimCard(context)
                )
                isValid = phoneUtil.isValidNumber(numberProto)
            } catch (e: NumberParseException) {
                isValid = false
            }
            return isValid
        }

        /**
         * The pattern needs at least one digit and nothing else. "", "12a" and "-5" are false.
         * Java's \d matches ASCII digits only by default.
         */
        fun isNumber(number: String): Boolean {
            val pattern = Pattern.compile("^\\d+\$")
            val matcher = pattern.matcher(number)
            return matcher.matches()
        }

        /**
         * A non-blank code starts from the default locale's currency formatter, and a blank code
         * uses a plain number formatter. A code that Currency.getInstance rejects, including a
         * blank one, is ignored, so the formatter keeps its own currency.
         */
        fun formatCurrencyForReceipt(
            amount: Double,
            currencyCode: String,
            includeCurrencySymbol: Boolean = true,
        ): String {
            val formatter: NumberFormat =
                if (currencyCode.isNotBlank())
                    NumberFormat.getCurrencyInstance() as DecimalFormat
                else
                    NumberFormat.getInstance()
            try {
                formatter.currency = Currency.getInstance(currencyCode)
            } catch (e: java.lang.IllegalArgumentException) {
            }
            // Blanking the currency symbol in a copy of the symbols leaves just the number.
            // Whitespace that sat next to the symbol is removed by the trim below.
            if (formatter is java.text.DecimalFormat && !includeCurrencySymbol) {
                val oddSymbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
                oddSymbols.currencySymbol = ""
                formatter.decimalFormatSymbols = oddSymbols
            }
            // absoluteValueIfZero keeps a negative zero from printing with a minus sign.
            return formatter.format(amount.absoluteValueIfZero()).trim()

        }

        /**
         * Unlike the receipt variant, this keeps the symbol and can hide decimals. The currency
         * and locale fallbacks are the same as in formatCurrencyForReceipt.
         */
        fun formatCurrency(
            amount: Double,
            currencyCode: String,
            includeDecimals: Boolean = true
        ): String {
            val formatter: NumberFormat =
                if (currencyCode.isNotBlank())
                    NumberFormat.getCurrencyInstance() as DecimalFormat
                else
                    NumberFormat.getInstance()
            try {
                formatter.currency = Currency.getInstance(currencyCode)
            } catch (e: java.lang.IllegalArgumentException) {
            }

            // Comparing the amount with its rounded integer tells whole amounts apart from
            // fractional ones. 12.0 gives false, and 12.5 gives true.
            val amountIsDecimal = amount < amount.roundToInt() || amount > amount.roundToInt()

            // Decimals are dropped only for whole amounts. For 12.0 the difference is 0.0, so it
            // prints with no fraction digits. For 12.5 with includeDecimals=false the difference
            // is 0.5, the limit is set to 2, and the fraction is still shown.
            if (!includeDecimals || !amountIsDecimal)
                formatter.maximumFractionDigits = if (amount - amount.toInt() == 0.0) 0 else 2
            return formatter.format(amount.absoluteValueIfZero())
        }

        /**
         * Returns the language code of the first configured locale, such as "sv", with no region
         * part.
         */
        fun getUserLanguage(context: Context): String =
            context.resources.configuration.locales[0].language

        /**
         * Returns the cached coffee-card response, or "" when nothing is cached or reading the
         * cache throws.
         */
        fun getOldCoffeeCard(activity: Activity): String {
            var coffeeCard = ""
            try {
                coffeeCard = CoffeeCardEndpoint().getCachedCoffeeCardResponse(activity) ?: ""
            } catch (exception: Exception) {
                coffeeCard = ""
            }
            return coffeeCard
        }

        /**
         * The input must be an ISO local date-time with no offset, and it is read as GMT. It is
         * converted to the device's zone and formatted in the MEDIUM localized style, so 12:00
         * input shows as 13:00 in a zone one hour ahead. Malformed input throws, because nothing
         * here catches the parse error.
         */
        fun fixTimeString(dateTime: String): String {
            return LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .atZone(ZoneId.of("GMT"))
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM))
        }

        /**
         * No zone conversion happens here, unlike fixTimeString. The default locale formats the
         * text and then lowercases it, so the default pattern yields a lowercased month
         * abbreviation. An empty input returns "" without parsing.
         */
        fun formattedLocalDateTimeText(
            localDateTimeString: String,
            pattern: String = "dd MMM yyyy"
        ) =
            if (localDateTimeString.isNotEmpty())
                LocalDateTime.parse(localDateTimeString, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .format(DateTimeFormatter.ofPattern(pattern)).toString().lowercase(Locale.getDefault())
            else
                ""

        /**
         * The label must be a format string with one integer placeholder. The period length is
         * truncated to Int, and the formatted amount is appended in brackets. For example, "%d
         * days" with 30 gives "30 days (" + formatCurrency(amount) + ")". Whole amounts lose their
         * decimals there.
         */
        fun getDescriptionLineForSubscriptionPeriod(
            subscriptionDurationWithDaysLabel: String,
            item: PurchasableSubscriptionItem,
        ): String {
            return String.format(
                subscriptionDurationWithDaysLabel,
                item.subscriptionPeriodLength.toInt()
            ) + " (" + formatCurrency(
                item.amount,
                item.currency,
                true
            ) + ")"
        }

        /**
         * The string is parsed as ISO by threetenbp, re-rendered with pattern, and parsed back by
         * Joda-Time in the default zone. A custom pattern must therefore mean the same thing in
         * both libraries. Days.daysBetween counts whole days and truncates: an end 30 hours ahead
         * gives 1, 20 hours ahead gives 0, and a past end is negative. A parse failure is reported
         * to Crashlytics and returns -1, the same value as an end one day in the past.
         */
        fun getNoOfDaysDiffFromCurrentDate(
            endDate: String,
            pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
        ): Int {
            return try {
                val parsed = DateTime.parse(
                    LocalDateTime.parse(endDate)
                        .format(DateTimeFormatter.ofPattern(pattern)).toString(),
                    DateTimeFormat.forPattern(pattern)
                )
                Days.daysBetween(DateTime.now(), parsed).days
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Could not parse challenge startDate"))
                -1
            }
        }

        /**
         * Uses the same threetenbp-to-Joda round trip as getNoOfDaysDiffFromCurrentDate. A parse
         * failure is reported to Crashlytics and returns null instead of a day count.
         */
        fun getStartDate(
            startDate: String,
            pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
        ): DateTime? {
            return try {
                DateTime.parse(
                    LocalDateTime.parse(startDate)
                        .format(DateTimeFormatter.ofPattern(pattern)).toString(),
                    DateTimeFormat.forPattern(pattern)
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Could not parse challenge startDate"))
                null
            }
        }

        /**
         * Zero days maps to the "ends today" string. Every other value, including negatives and
         * the -1 failure value, is passed as the argument to the plural description string. The
         * count is returned alongside so callers can branch on it.
         */
        fun getExpiryLabel(context: Context, endDate: String): Pair<Int, String> {
            val daysDiff = getNoOfDaysDiffFromCurrentDate(endDate)
            return when (daysDiff) {
                0 -> {
                    return Pair(daysDiff, context.getString(R.string.challenge_end_today))
                }
                else -> {
                    Pair(
                        daysDiff,
                        context.resources.getString(
                            R.string.challenges_expiration_description_plural,
                            daysDiff
                        )
                    )
                }
            }
        }

        /**
         * Delegates unchanged, so a positive result means startDate lies in the future and -1 also
         * covers parse failure.
         */
        fun getNoOfFaysFromCurrentDate(startDate: String): Int {
            return getNoOfDaysDiffFromCurrentDate(startDate)
        }


        /**
         * Builds a new mutable list on each call, so callers may sort or edit it freely. Each
         * entry holds a flag drawable, a localized name, an ISO 4217 currency code and an ISO
         * country code. The order is Denmark, Finland, Germany, Norway, Sweden.
         */
        fun getListOfCountryWithItsCode(context: Context): MutableList<CountryNameWithItsCode> {
            return (mutableListOf(
                CountryNameWithItsCode(
                    R.drawable.denmark_flag,
                    context.getString(R.string.signup_country_selection_denmark),
                    "DKK",
                    "DK",
                ),
                CountryNameWithItsCode(
                    R.drawable.finland_flag,
                    context.getString(R.string.signup_country_selection_finland),
                    "EUR",
                    "FI"
                ),
                CountryNameWithItsCode(
                    R.drawable.germany_flag,
                    context.getString(R.string.signup_country_selection_germany),
                    "EUR",
                    "DE"
                ),
                CountryNameWithItsCode(
                    R.drawable.norway_flag,
                    context.getString(R.string.signup_country_selection_norway),
                    "NOK",
                    "NO"
                ),
                CountryNameWithItsCode(
                    R.drawable.sweden_flag,
                    context.getString(R.string.signup_country_selection_sweden),
                    "SEK",
                    "SE"
                )
            ))
        }

        /**
         * Only the device locale's country is used here. A blank or unsupported country ends up as
         * the Sweden entry through getCountryAndCode.
         */
        fun getCountryNameWithItsCodeByCode(context: Context): CountryNameWithItsCode {
            val countryCode: String = getDefault()?.country ?: ""
            return getCountryAndCode(countryCode, context)
        }

        /**
         * Any NoCountryCodeException from getUserCountryCode propagates to the caller uncaught.
         */
        fun getCountryNameWithItsCode(
            context: Context,
            phoneNumber: String
        ): CountryNameWithItsCode {
            val countryCode: String =
                getUserCountryCode(context, phoneNumber)
            return getCountryAndCode(countryCode, context)
        }

        /**
         * Matching is exact and case-sensitive against upper-case codes. "se", "US" and "" all
         * fall through to the Sweden entry, whose values match those in
         * getListOfCountryWithItsCode.
         */
        fun getCountryAndCode(
            countryCode: String,
            context: Context,
        ): CountryNameWithItsCode {
            return when {
                (countryCode == "SE") -> {
                    CountryNameWithItsCode(
                        R.drawable.sweden_flag,
                        context.getString(R.string.signup_country_selection_sweden),
                        "SEK",
                        "SE"
                    )
                }
                (countryCode == "FI") -> {
                    CountryNameWithItsCode(
                        R.drawable.finland_flag,
                        context.getString(R.string.signup_country_selection_finland),
                        "EUR",
                        "FI"
                    )
                }
                (countryCode == "DK") -> {
                    CountryNameWithItsCode(
                        R.drawable.denmark_flag,
                        context.getString(R.string.signup_country_selection_denmark),
                        "DKK",
                        "DK"
                    )
                }
                (countryCode == "NO") -> {
                    CountryNameWithItsCode(
                        R.drawable.norway_flag,
                        context.getString(R.string.signup_country_selection_norway),
                        "NOK",
                        "NO"
                    )
                }
                (countryCode == "DE") -> {
                    CountryNameWithItsCode(
                        R.drawable.germany_flag,
                        context.getString(R.string.signup_country_selection_germany),
                        "EUR",
                        "DE"
                    )
                }
                else -> {
                    CountryNameWithItsCode(
                        R.drawable.sweden_flag,
                        context.getString(R.string.signup_country_selection_sweden),
                        "SEK",
                        "SE"
                    )
                }
            }
        }

        /**
         * The text serves as both the clip label and its content. When the clipboard service is
         * unavailable, the call does nothing.
         */
        fun copyTextToClipBoard(context: Context, text: String) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText(text, text)
            clipboard?.setPrimaryClip(clip)
        }

        /**
         * The inflated layout must contain a TextInputEditText with the id textInputEditText,
         * which receives the message. The toast spans the full width at the bottom, raised by the
         * grid dimension, and uses the application context so it does not hold the caller.
         */
        fun showToastWithBlackBackground(
            context: Context,
            layoutId: Int,
            message: String,
            toastDuration: Int = Toast.LENGTH_LONG
        ) {
            val inflater = LayoutInflater.from(context)
            val toastView: View = inflater.inflate(layoutId, null)
            toastView.findViewById<TextInputEditText>(R.id.textInputEditText).setText(message)
            Toast(context.applicationContext).apply {
                this.setGravity(
                    Gravity.FILL_HORIZONTAL or Gravity.BOTTOM,
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
                )
                this.duration = toastDuration
                this.view = toastView
            }.show()
        }

        /**
         * Opens the support URI with ACTION_VIEW. If no app can handle it, startActivity throws,
         * and nothing here catches that.
         */
        fun handleContactSupport(context: Context) {
            val contactUrl = Constants.ProfileIntents.CONTACT_SUPPORT.uri
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(contactUrl)
                )
            )
        }

        /**
         * Produces newline-separated lines: the device label with "Android", the OS release, the
         * app version (left out when it cannot be read), the country id and the member number. The
         * last line has no trailing newline, and a null member number prints as empty.
         */
        fun getDeviceInfoText(context: Context, prefs: EhPrefs): String {
            val builder = StringBuilder()

            builder.append(context.getString(R.string.profile_support_contacts_message_device))
            builder.append(" Android")
            builder.append('\n')
            builder.append("${"Android OS version: "}${Build.VERSION.RELEASE}")
            builder.append('\n')
            getAppVersion(context)?.let {
                builder.append(context.getString(R.string.profile_support_contacts_app_version))
                builder.append(" $it")
                builder.append('\n')
            }
            builder.append("Country ID: ")
            builder.append(prefs.MEMBERCOUNTRY)
            builder.append('\n')
            builder.append("MyWelveNexNumber: ")
            builder.append(prefs.memberNumber ?: "")

            return builder.toString()
        }

        /**
         * Returns null when the package lookup fails. The versionName itself may also be null.
         */
        private fun getAppVersion(context: Context): String? {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        /**
         * Both times are expected as HH:mm:ss. Empty input, or both values equal to midnight,
         * means there are no hours to show. Otherwise dropLast(3) strips the seconds, so
         * "08:00:00" and "17:00:00" become "08:00 - 17:00".
         */
        fun getShopOpeningHours(openFrom: String?, openTo: String?): String? {
            return if (openFrom.isNullOrEmpty() && openTo.isNullOrEmpty())
                null
            else
                if (openFrom == "00:00:00" && openTo == "00:00:00")
                    null
                else "${openFrom?.dropLast(3)} - ${openTo?.dropLast(3)}"
        }

        /**
         * address1 and address2 share the first line, separated by a space. Postal code and city
         * are added only when both are present. A newline is written only between non-empty parts,
         * so a shop with only a country yields just that country.
         */
        fun getShopAddress(shop: PreorderShopModel): String {
            val addressBuilder = StringBuilder()

            if (shop.address1.isNotEmpty())
                addressBuilder.append(shop.address1)

            if (shop.address2.isNotEmpty())
                addressBuilder.append(" ${shop.address2}")

            if (shop.postalCode.isNotEmpty() && shop.city.isNotEmpty()) {
                if (addressBuilder.isNotEmpty())
                    addressBuilder.append('\n')
                addressBuilder.append("${shop.postalCode} ${shop.city}")
            }

            if (shop.country.isNotEmpty()) {
                if (addressBuilder.isNotEmpty())
                    addressBuilder.append('\n')
                addressBuilder.append(shop.country)
            }
            return addressBuilder.toString()
        }

        /**
         * Reads DISPLAY_NAME from the first row of the query result, and the cursor is closed
         * after the value is copied out. A null cursor gives null.
         */
        fun getFileNameFromUri(context: Context, uri: Uri): String? {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.moveToFirst()
            val fileName =
                cursor?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            cursor?.close()
            return fileName
        }

        /**
         * Looks the MIME type up from the extension in the string, so "report.pdf" gives
         * "application/pdf". An unknown extension gives "".
         */
        fun getFileMimeType(url: String): String {
            val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
            return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: ""
        }

        /**
         * For content URIs the resolver reports the type. Otherwise the extension is lowercased
         * before lookup, so "IMG.JPG" resolves through "jpg". Any null result becomes "".
         */
        fun getFileMimeTypeFromUri(context: Context, uri: Uri): String {
            return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                context.contentResolver.getType(uri)
            } else {
                //If scheme is a File
                val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
            } ?: ""
        }

        /**
         * Only one label is appended, in the priority VIP, then staff, then student, so a VIP who
         * is also staff shows as VIP. When none of the flags is set, the result is "" even if a
         * prefix was requested.
         */
        fun getMemberTypeLabel(
            context: Context, isVip: Boolean, isStaff: Boolean, isStudent: Boolean,
            appendPrefixLabel: Boolean = true
        ): String {
            val memdertypeString = StringBuilder()
            if (isVip.or(isStaff).or(isStudent)) {
                if (appendPrefixLabel) {
                    memdertypeString.append(context.getString(R.string.profile_settings_membership))
                    memdertypeString.append(" ")
                }
                when {
                    isVip -> {
                        memdertypeString.append(context.getString(R.string.profile_membertype_vip))
                    }
                    isStaff -> {
                        memdertypeString.append(context.getString(R.string.profile_membertype_staff))
                    }
                    isStudent -> {
                        memdertypeString.append(context.getString(R.string.profile_membertype_student))
                    }
                }
            }
            return memdertypeString.toString()
        }

        /**
         * IEEE comparison treats 0.0 and -0.0 as equal, so both zeros become positive 0.0 and
         * other values pass through unchanged.
         */
        private fun Double.absoluteValueIfZero() = if (this == -0.0) 0.0 else this
    }


}
