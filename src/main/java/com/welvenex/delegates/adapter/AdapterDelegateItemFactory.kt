/*
 * Builds the items that the delegate adapter shows, working from a member model and from loaded
 * campaign banners. The three coupon builders share one sort order and one field mapping, and each
 * coupon's expiry text is worked out by getExpiresText against the current time. Colors and
 * strings are read through the Context given at construction, on every call. Campaign banners go
 * through toAdapterItem, and a single placeholder item stands in when there is no content. The
 * only state is that Context, so the methods can be called in any order.
 */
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
        // The card shows punchCard.punches out of punchCard.limit, and the background is resolved
        // from R.color.concrete on each call.
        return StampCardItem(
                memberId = member.myWelveNexNumber,
                username = member.firstName,
                stamps = member.punchCard.punches,
                totalPossibleStamps = member.punchCard.limit,
                backgroundColor = getColor(context, R.color.concrete)
        )
    }

    /**
     * Method is responsible to prepare VerticalCouponItems.
     */
    override fun createVerticalCouponItem(member: MemberModel, backgroundColor: Int?): List<VerticalCouponItem> {
        // Coupons sort by couponSortIndex ascending, and ties sort by sortOrderPriority
        // descending; for example, (index 1, priority 5), (1, 9), (0, 2) come out as (0, 2), (1,
        // 9), (1, 5).
        return member.coupons.sortedWith(compareBy<CouponModel> { couponModel -> couponModel.couponSortIndex }
                .thenByDescending { i -> i.sortOrderPriority }).map {
                    // itemCount is the total count of the member's coupons, the same value on
                    // every item.
                    VerticalCouponItem(
                            couponKey = it.couponKey,
                            imageUrl = it.imageListUrl,
                            title = it.headingText,
                            subtitle = it.subHeadingText,
                            description = it.descriptionText,
                            longDescription = it.longDescriptionText,
                            expiresText = getExpiresText(it),
                            isAboutToExpire = it.expiresSoon,
                            isActivated = it.isActivatedByUser,
                            couponTypeKey = it.couponType.couponTypeKey,
                            couponTypeLabel = it.couponType.name,
                            couponSortIndex = it.couponSortIndex,
                            sortOrderPriority = it.sortOrderPriority,
                            backgroundColor = backgroundColor,
                            itemCount = member.coupons.size
                    )
                }
    }

    /**
     * Method is responsible to prepare CouponItems.
     */
    override fun createVerticalCouponItems(member: MemberModel, backgroundColor: Int?): List<CouponItem> {
        // Same sort and field mapping as createVerticalCouponItem, but this one produces
        // CouponItem, so a change to one mapping needs the same change in the other.
        return member.coupons.sortedWith(compareBy<CouponModel> { couponModel -> couponModel.couponSortIndex }
                .thenByDescending { i -> i.sortOrderPriority }).map {
                    // backgroundColor is the caller's value, which is null when the interface
                    // default is used.
                    CouponItem(
                            couponKey = it.couponKey,
                            imageUrl = it.imageListUrl,
                            title = it.headingText,
                            subtitle = it.subHeadingText,
                            description = it.descriptionText,
                            longDescription = it.longDescriptionText,
                            expiresText = getExpiresText(it),
                            isAboutToExpire = it.expiresSoon,
                            isActivated = it.isActivatedByUser,
                            couponTypeKey = it.couponType.couponTypeKey,
                            couponTypeLabel = it.couponType.name,
                            couponSortIndex = it.couponSortIndex,
                            sortOrderPriority = it.sortOrderPriority,
                            backgroundColor = backgroundColor,
                            itemCount = member.coupons.size
                    )
                }
    }

    /**
     * Method is responsible to prepare CouponsItem.
     */
    override fun createCouponsItem(member: MemberModel, backgroundColor: Int?, titleTextSize: Float?): CouponsItem {
        // The inner coupons come from getCouponItems, which sets no backgroundColor on them; the
        // given color and title size apply to the container only.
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
        // size is passed through unchanged, and the color is always R.color.off_white.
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
        // Only LceResource.Content turns banners into items; every other state gets the
        // placeholder list from emptyCampaigns.
        return when (campaigns) {

            is LceResource.Content -> {
                // If we have campaigns we should convert campaigns to campaign items.
                val campaignItems = campaigns.data.map { banner -> banner.toAdapterItem() }
                    .let { items -> if (items.isEmpty()) emptyCampaigns() else items }

                ViewPagerItems(
                    "campaignTall",
                    getColor(context, R.color.white),
                    when (campaignItems.size) {
                        // A single item, which includes the placeholder for empty Content, is kept
                        // as it is. With two or more items, the last is prepended and the first is
                        // appended, so [A, B, C] becomes [C, A, B, C, A]. The list is never empty
                        // here.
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
     * The list holds one ViewPagerEmptyItem, and its message is read from resources on each call.
     * R.color.dark_brown is passed as a resource id, not as a resolved color.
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
        // Same sort and mapping as createVerticalCouponItems, except that no backgroundColor is
        // passed.
        return member.coupons.sortedWith(compareBy<CouponModel> { couponModel -> couponModel.couponSortIndex }
                .thenByDescending { i -> i.sortOrderPriority }).map { coupon ->
                    CouponItem(
                            couponKey = coupon.couponKey,
                            imageUrl = coupon.imageListUrl,
                            title = coupon.headingText,
                            subtitle = coupon.subHeadingText,
                            description = coupon.descriptionText,
                            longDescription = coupon.longDescriptionText,
                            expiresText = getExpiresText(coupon),
                            isAboutToExpire = coupon.expiresSoon,
                            isActivated = coupon.isActivatedByUser,
                            couponTypeKey = coupon.couponType.couponTypeKey,
                            couponTypeLabel = coupon.couponType.name,
                            couponSortIndex = coupon.couponSortIndex,
                            sortOrderPriority = coupon.sortOrderPriority,
                            itemCount = member.coupons.size
                    )
                }
    }

    private fun getExpiresText(couponModel: CouponModel): String? {
        // Any Exception thrown in this block, not only a parse failure, turns the expiry text into
        // null; a null resources also gives null through the safe calls.
        return try {
            // Days left until the coupon's validTo date
            val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            // The pattern has no offset, so the date is read in the default time zone; text that
            // does not match the pattern throws.
            val date = DateTime.parse(couponModel.validTo, dateFormatter)
            // Only whole days are counted: 3 days 5 hours ahead gives 3, 23 hours ahead gives 0,
            // and past dates give 0 or a negative number.
            val difference = Days.daysBetween(DateTime.now(), date).days
            // Only an expiresSoon coupon that is 0 days out gets expires_today. Every other case
            // uses the expires_in_days plural with difference as both the quantity and the format
            // argument.
            if (couponModel.expiresSoon) {
                if (difference == 0) context.getString(R.string.expires_today)
                else context.resources?.getQuantityString(R.plurals.expires_in_days, difference, difference)
            } else context.resources?.getQuantityString(R.plurals.expires_in_days, difference, difference)
        } catch (e: Exception) {
            null // Unable to parse date
        }
    }

    /**
     * Banner fields are copied one to one using the large image; when image or link is null, the
     * fields drawn from it become null.
     */
    private fun Banner.toAdapterItem() = CampaignTallAdapterItem(
        template = template,
        title = title,
        titleColor = titleColor,
        text = text,
        textColor = textColor,
        image = image?.large,
        linkText = link?.text,
        linkTextColor = link?.textColor,
        url = link?.url,
        openInApp = link?.openInApp
    )
}
