/*
 * Holds preorder helpers: turning an exchangeable coupon into a list item, measuring text height
 * offscreen to size item rows, and opening the start screen through a deep link.
 */
package welvenex.feature.preorder.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvenex.common.ui.utils.getDpToPx
import welvenex.core.usecases.menu.PriceFromModel
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons
import welvenex.feature.preorder.R
import welvenex.feature.preorder.delegates.FikaCouponItem

/**
 * couponTemplateKey fills both id and defaultArticleNumber, and priceInPunches is used both as the
 * numeric price and as the displayed price. outOfStock is always false. The item stores the
 * fikaHouseExchangableCoupons parameter, not the receiver.
 */
fun FikaHouseExchangableCoupons.toFikaCouponItem(
    maxHeight: Int,
    deviceWidth: Int = 0,
    isCouponItem: Boolean = false,
    fikaHouseExchangableCoupons: FikaHouseExchangableCoupons,
    fikaPoints: Int,
) = FikaCouponItem(
    id = couponTemplateKey,
    imageUrl = imageListUrl,
    title = headingText,
    defaultArticleNumber = couponTemplateKey,
    priceModel = PriceFromModel(priceInPunches.toDouble(), fikaHouseCountryCode),
    priceFormatted = priceInPunches,
    outOfStock = false,
    maxNameTextHeight = maxHeight,
    maxContainerWidth = deviceWidth,
    isCouponItem = isCouponItem,
    fikaHouseExchangableCoupons = fikaHouseExchangableCoupons,
    fikaPoints = fikaPoints
)

// Measures the text's height at the given width and adds extra vertical spacing unless removeExtraSpace is set.
fun getHeight(
    context: Context, text: CharSequence, textSize: Int,
    deviceWidth: Int,
    typeface: Typeface,
    removeExtraSpace: Boolean = false,
): Int {
    // The throwaway TextView is never attached, so it serves only to measure, with 8dp padding on
    // each side.
    val textView = TextView(context)
    textView.setPadding(
        getDpToPx(8), getDpToPx(8),
        getDpToPx(8), getDpToPx(8)
    )
    textView.setTextAppearance(R.style.H4)
    textView.setText(text, TextView.BufferType.NORMAL)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    // AT_MOST lets the text wrap within deviceWidth, and UNSPECIFIED lets the height grow to fit
    // every wrapped line.
    textView.measure(
        View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val heightForFixedWidth: Int = textView.measuredHeight
    // When removeExtraSpace is false this adds 16dp + 22dp = 38dp, converted to pixels. When it is
    // true it adds 0.
    val paddingHeight =
        if (removeExtraSpace) getDpToPx(0) else getDpToPx(16) + (if (removeExtraSpace) getDpToPx(
            0
        ) else getDpToPx(22))
    return heightForFixedWidth + paddingHeight
}

public fun redirectToStartScreen(context: Context) {
    val redirectionLink = "https://app.cafe.example/redirection?screen=start"
    val uri = Uri.parse(redirectionLink)
    val screen = uri.getQueryParameter("screen")
    try {
        val deepLink = "eh://app.cafe.example/$screen"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
    } catch (anf: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(anf)
    }
}
