package com.welvenex.delegates.adapter

import com.welvenex.delegates.delegates.FlashMessageItem
import com.welvenex.delegates.delegates.ViewPagerItems
import com.welvenex.delegates.items.CouponItem
import com.welvenex.delegates.items.CouponsItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.StampCardItem
import com.welvenex.delegates.items.VerticalCouponItem

import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.usecases.campaign.Banner

/**
 * Builds the list items shown by the delegate adapters from member, coupon and campaign data. The
 * optional colors and text size default to null, so callers may leave them out.
 */
interface EhAdapterDelegateItemFactory {

    /**
     * Method is responsible to prepare StampCardItem.
     */
    fun createStampCardItem(member: MemberModel): StampCardItem

    /**
     * Method is responsible to prepare VerticalCouponItems.
     */
    fun createVerticalCouponItem(member: MemberModel, backgroundColor: Int? = null): List<VerticalCouponItem>

    /**
     * Method is responsible to prepare CouponsItem.
     */
    fun createCouponsItem(member: MemberModel, backgroundColor: Int? = null, titleTextSize: Float? = null): CouponsItem

    /**
     * Method is responsible to prepare CouponItems.
     */
    fun createVerticalCouponItems(member: MemberModel, backgroundColor: Int? = null): List<CouponItem>

    /**
     * Method to create a space item of the given size.
     * @param size size of the space
     * @return new instance of SpaceItem
     */
    fun createSpaceItem(size: String): SpaceItem

    /**
     * Flash message item.
     */
    fun createFlashMessageItem(message: String): FlashMessageItem

    /**
     * Method will convert the loaded campaign banners to campaign items and returns them.
     */
    fun createCampaignItem(campaigns: LceResource<List<Banner>>): ViewPagerItems
}
