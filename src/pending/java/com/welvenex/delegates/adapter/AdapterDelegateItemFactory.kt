package com.welvenex.delegates.adapter

import android.content.Context

import androidx.core.content.ContextCompat.getColor

import com.welvenex.delegates.R
import com.welvenex.delegates.delegates.FlashMessageItem
import com.welvenex.delegates.delegates.ViewPagerEmptyItem
import com.welvenex.delegates.delegates.ViewPagerItems
import com.welvenex.delegates.items.CampaignTallAdapterItem
import com.welvenex.delegates.items.CouponItem
import com.welvenex.delegates.items.CouponsItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.StampCardItem
import com.welvenex.delegates.items.VerticalCouponItem

import welvenex.core.livedata.LceResource
import welvenex.core.model.CouponModel
import welvenex.core.model.MemberModel
import welvenex.core.usecases.campaign.Banner

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

/**
 * Class responsible to make List of delegate items.
 * This is only responsible to create objects, and should not make any changes in the data except
 * formatting.
 */
class AdapterDelegateItemFactory(private val context: Context) : EhAdapterDelegateItemFactory {

    /**
     * Method is responsible to prepare StampCardItem.
     */
    override fun createStampCardItem(member: MemberModel): StampCardItem {
        // The remainder background color is resolved from resources every time an item is built.
        return StampCardItem(
                espressoNumber = member.myWelveNexNumber,
                firstName = member.firstName,
                currentPunch = member.punchCard.punches,
                maxPunches = member.punchCard.limit,
                myPunchCardRemainderBackgroundColor = getColor(context, R.color.concrete)
        )
    }

    /**
     * Method is responsible to prepare VerticalCouponItems.
     */
    override fun createVerticalCouponItem(member: MemberModel, backgroundColor: Int?): List<VerticalCouponItem> {
        // Coupons are ordered by couponSortIndex ascending, and coupons with equal index by
        // sortOrderPriority descending. For example, index 1 with priority 5 comes before index 1
        // with priority 2, and both come before index 2. The same ordering is repeated in
        // createVerticalCouponItems and getCouponItems, so a change here has to be made in all
        // three.
        return member.coupons.sortedWith(compareBy<CouponModel> { couponModel -> couponModel.couponSortIndex }
                .thenByDescending { i -> i.sortOrderPriority }).map {
                    // couponSize is the total count of the member's coupons, the same value on
                    // every item. isStampCardCoupon is always false here.
                    VerticalCouponItem(
                            couponKey = it.couponKey,
                            coverPhotoUrl = it.imageListUrl,
                            couponHeading = it.headingText,
                            couponSubHeading = it.subHeadingText,
                            couponDescription = it.descriptionText,
                            couponLongDescription = it.longDescriptionText,
                            couponExpires = getExpiresText(it),
                            couponExpiresSoon = it.expiresSoon,
                            couponActivatedByUser = it.isActivatedByUser,
                            couponTypeKey = it.couponType.couponTypeKey,
                            couponTypeName = it.couponType.name,
                            isStampCardCoupon = false,
                            couponSortIndex = it.couponSortIndex,
                            couponSortOrderPriority = it.sortOrderPriority,
                            backgroundColor = backgroundColor,
                            couponSize = member.coupons.size
                    )
                }
    }

    /**
     * Method is responsible to prepare CouponItems.
     */
    override fun createVerticalCouponItems(member: MemberModel, backgroundColor: Int?): List<CouponItem> {
        return member.coupons.sortedWith(compareBy<CouponModel> { couponModel -> couponModel.couponSortIndex }
                .thenByDescending { i -> i.sortOrderPriority }).map {
                    CouponItem(
                            couponKey = it.couponKey,
                            coverPhotoUrl = it.imageListUrl,
                            couponHeading = it.headingText,
                            couponSubHeading = it.subHeadingText,
                            couponDescription = it.descriptionText,
                            couponLongDescription = it.longDescriptionText,
                            couponExpires = getExpiresText(it),
                            couponExpiresSoon = it.expiresSoon,
                            couponActivatedByUser = it.isActivatedByUser,
                            couponTypeKey = it.couponType.couponTypeKey,
                            couponTypeName = it.couponType.name,
                            isStampCardCoupon = false,
                            couponSortIndex = it.couponSortIndex,
                            couponSortOrderPriority = it.sortOrderPriority,
                            backgroundColor = backgroundColor,
                            couponSize = member.coupons.size
                    )
                }
    }

    /**
     * Method is responsible to prepare CouponsItem.
     */
    override fun createCouponsItem(member: MemberModel, backgroundColor: Int?, titleTextSize: Float?): CouponsItem {
        return CouponsItem(
                coupons = getCouponItems(member),
                backgroundColor = backgroundColor,
                titleTextSize = titleTextSize
        )
    }

    /**
     * Method to create a space item of the given size.
     * @param size size of the space
     * @return new instance of SpaceItem
     */
    override fun createSpaceItem(size: String): SpaceItem {
        // Every space item gets the same off-white background; only its size varies.
        return SpaceItem(size, getColor(context, R.color.off_white))
    }

    /**
     * Flash message item.
     */
    override fun createFlashMessageItem(message: String): FlashMessageItem {
        return FlashMessageItem(message)
    }

    /**
     * Method will convert the loaded campaign banners to campaign items and returns them.
     */
    override fun createCampaignItem(campaigns: LceResource<List<Banner>>): ViewPagerItems {
        // Any state other than Content, such as loading or error, shows the same single
        // placeholder as an empty banner list.
        return when (campaigns) {

            is LceResource.Content -> {
                // If we have campaigns we should convert campaigns to campaign items.
                val campaignItems = campaigns.data.map { banner -> banner.toAdapterItem() }
                    .let { items -> if (items.isEmpty()) emptyCampaigns() else items }

                // The list is wrapped with a copy of the last item in front and the first item at
                // the end, so three banners A, B, C become C, A, B, C, A. A single item, including
                // the empty placeholder, is left unwrapped.
                ViewPagerItems(
                    "campaignTall",
                    getColor(context, R.color.white),
                    when (campaignItems.size) {
                        1 -> campaignItems
                        else -> listOf(campaignItems.last()) + campaignItems + listOf(
                            campaignItems.first()
                        )
                    }
                )
            }

            else -> ViewPagerItems("campaignTall", getColor(context, R.color.white), emptyCampaigns())
        }
    }

    /**
     * Builds a new list on each call, with one placeholder item that uses the empty-coupons
     * message.
     */
    private fun emptyCampaigns() = listOf(
        ViewPagerEmptyItem(
            "empty",
            R.drawable.eh_placeholder_small,
            context.getString(R.string.empty_state_message_coupons),
            R.color.dark_brown
        )
    )

    private fun getCouponItems(member: MemberModel): List<CouponItem> {
        // Unlike createVerticalCouponItems, these items get no backgroundColor; the color is set
        // once on the enclosing CouponsItem instead.
        return member.coupons.sortedWith(compareBy<CouponModel> { couponModel -> couponModel.couponSortIndex }
                .thenByDescending { i -> i.sortOrderPriority }).map { coupon ->
                    CouponItem(
                            couponKey = coupon.couponKey,
                            coverPhotoUrl = coupon.imageListUrl,
                            couponHeading = coupon.headingText,
                            couponSubHeading = coupon.subHeadingText,
                            couponDescription = coupon.descriptionText,
                            couponLongDescription = coupon.longDescriptionText,
                            couponExpires = getExpiresText(coupon),
                            couponExpiresSoon = coupon.expiresSoon,
                            couponActivatedByUser = coupon.isActivatedByUser,
                            couponTypeKey = coupon.couponType.couponTypeKey,
                            couponTypeName = coupon.couponType.name,
                            isStampCardCoupon = false,
                            couponSortIndex = coupon.couponSortIndex,
                            couponSortOrderPriority = coupon.sortOrderPriority,
                            couponSize = member.coupons.size
                    )
                }
    }

    /**
     * Returns null when validTo is missing or does not match the pattern, because any exception
     * from parsing is caught. The pattern has no zone, so validTo is read in the device's default
     * time zone.
     */
    private fun getExpiresText(couponModel: CouponModel): String? {
        return try {
            // Days left until the coupon's validTo date
            val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val date = DateTime.parse(couponModel.validTo, dateFormatter)
            // Days.daysBetween counts only whole days, so a coupon ending later today gives 0 and
            // one already past gives a negative number.
            val difference = Days.daysBetween(DateTime.now(), date).days
            if (couponModel.expiresSoon) {
                // Only coupons flagged expiresSoon get the "expires today" text on day 0; other
                // coupons get the plural form even for 0.
                if (difference == 0) context.getString(R.string.expires_today)
                else context.resources?.getQuantityString(R.plurals.expires_in_days, difference, difference)
            } else context.resources?.getQuantityString(R.plurals.expires_in_days, difference, difference)
        } catch (e: Exception) {
            null // Unable to parse date
        }
    }

    /**
     * Link fields are null when the banner has no link, and largeImage is null when it has no
     * image.
     */
    private fun Banner.toAdapterItem() = CampaignTallAdapterItem(
        template = template,
        title = title,
        titleColor = titleColor,
        text = text,
        textColor = textColor,
        largeImage = image?.large,
        linkText = link?.text,
        linkTextColor = link?.textColor,
        linkUrl = link?.url,
        openInApp = link?.openInApp
    )
}
