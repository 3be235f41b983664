/*
 * Robolectric tests that check which delegate draws each home-page item that
 * AdapterDelegateItemFactory builds from a member model, and how rows behave when they are
 * rebound. Each test fills an ItemDelegatesAdapter with items, creates view holders against a
 * RecyclerView parent from the adapter's own view types, binds them, and then checks the holder
 * classes or the inflated views. bindInOneRow creates one holder and binds several positions to it
 * in turn, the way a scrolled list reuses a row. Koin is stopped after every test, so each test
 * starts without a Koin context left over from the one before.
 */
package com.welvenex.delegates

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.AdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.delegates.delegates.CouponsDelegate
import com.welvenex.delegates.delegates.FallbackItemDelegate
import com.welvenex.delegates.delegates.FlashMessageDelegate
import com.welvenex.delegates.delegates.SpaceDelegate
import com.welvenex.delegates.delegates.StampCardDelegate
import com.welvenex.delegates.delegates.SubscriptionGiftDetailsDelegate
import com.welvenex.delegates.delegates.SubscriptionGiftDetailsItem
import com.welvenex.delegates.delegates.TextHeaderWithBackGroundItem
import com.welvenex.delegates.delegates.TextHeaderWithBackgroundDelegate
import com.welvenex.delegates.delegates.TextInputDelegate
import com.welvenex.delegates.delegates.TextInputItem
import com.welvenex.delegates.delegates.ViewPagerEmptyItem
import com.welvenex.delegates.delegates.ViewPagerItemsDelegate
import com.welvenex.delegates.items.BarcodeItem
import com.welvenex.delegates.items.CampaignTallAdapterItem
import com.welvenex.delegates.items.CouponItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.welvenex.app.R
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.livedata.LceResource
import welvenex.core.model.CouponModel
import welvenex.core.model.CouponTypeModel
import welvenex.core.model.MemberModel
import welvenex.core.usecases.campaign.Banner
import welvenex.core.usecases.member.PurchasableSubscriptionItem

/** The home page list: what the factory builds from a member and which delegate draws each item. */
@RunWith(RobolectricTestRunner::class)
class ItemDelegatesAdapterTest {
    /**
     * Layouts inflated by the delegates resolve theme attributes, so the application is wrapped in
     * MainTheme. The factory shares this context and reads strings through it.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MainTheme)
    private val factory = AdapterDelegateItemFactory(context)

    /**
     * Only the key, sortIndex and priority differ between coupons. The heading is "heading " plus
     * the key, and every coupon carries the same non-null validTo.
     */
    private fun coupon(key: String, sortIndex: Int, priority: Int) = CouponModel(
        key, 1, 1, null, false, false, "", false, true, "", "2030-01-01T00:00:00", 30, "description",
        "heading $key", "", "", "", "", sortIndex, priority, CouponTypeModel("offer", "Offer", "")
    )

    /**
     * The coupons are deliberately out of order. "late" has the highest priority (9) but sort
     * index 2, so it must still come last. Within sort index 1, "high" (5) must come before "low"
     * (1).
     */
    private val member = MemberModel(
        myWelveNexNumber = "1234", firstName = "Anna", allowFacebookTracking = true,
        allowGoogleAnalyticsTracking = true, isFikaFeatureEnabled = false,
        coupons = listOf(coupon("late", 2, 9), coupon("low", 1, 1), coupon("high", 1, 5))
    )

    @Before
    fun setUp() {
        // the coupon carousel draws its coupons through an adapter of its own
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachItemGetsItsDelegateAndUnclaimedItemsTheFallback() {
        // No registered delegate claims this item, so getItemViewType must give it the fallback
        // delegate's type.
        val unclaimed = object : AdapterDelegateItem {
            override fun comparisonId() = "nobody draws this"
        }
        val coupons = factory.createCouponsItem(member)
        val items = listOf(
            factory.createStampCardItem(member),
            factory.createFlashMessageItem("Closed today"),
            factory.createSpaceItem("small"),
            factory.createCampaignItem(LceResource.Content(emptyList())),
            coupons,
            unclaimed
        )
        // as the start page sets it up: the common delegates plus the coupon carousel
        val adapter = ItemDelegatesAdapter()
        adapter.addDelegates(CouponsDelegate())
        adapter.setItems(items)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        // Each position gets a new holder created from its own view type and bound at once, so a
        // delegate that fails to bind also fails the test. Only the holder's class is kept for the
        // comparison.
        val holders = items.indices.map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }
                .javaClass
        }

        // The expected classes are in the same order as items. The empty campaign content is still
        // drawn by ViewPagerItemsDelegate.
        assertEquals(
            listOf(
                StampCardDelegate.ViewHolder::class.java,
                FlashMessageDelegate.ViewHolder::class.java,
                SpaceDelegate.ViewHolder::class.java,
                ViewPagerItemsDelegate.ViewHolder::class.java,
                CouponsDelegate.ViewHolder::class.java,
                FallbackItemDelegate.FallbackItemViewHolder::class.java
            ),
            holders
        )
        // lowest sort index first, and within one index the highest priority first
        assertEquals(listOf("high", "low", "late"), coupons.coupons.map(CouponItem::couponKey))
    }

    @Test
    fun campaignsAreWrappedForEndlessPagingAndNoneShowOnePlaceholder() {
        fun banner(title: String) = Banner("tall", title, 0, "", 0, null, null)

        // The factory wraps three banners for endless paging. It puts a copy of the last banner
        // before the first and a copy of the first after the last, giving C, A, B, C, A: five
        // pages for three banners.
        val pages = factory.createCampaignItem(LceResource.Content(listOf(banner("A"), banner("B"), banner("C"))))
        // A Loading resource has no banners, so the pager gets exactly one ViewPagerEmptyItem in
        // place of pages.
        val empty = factory.createCampaignItem(LceResource.Loading)

        assertEquals(listOf("C", "A", "B", "C", "A"), pages.items.map { (it as CampaignTallAdapterItem).title })
        assertEquals(1, empty.items.size)
        assertEquals(ViewPagerEmptyItem::class.java, empty.items.single().javaClass)
    }

    @Test
    fun aCouponWithoutAnEndDateShowsNoExpiryOnARowThatShowedAnother() {
        // The factory sorts by sort index, so "dated" (index 1) is at position 0 and "undated"
        // (index 2, validTo null) is at position 1.
        val coupons = factory.createCouponsItem(member.copy(coupons = listOf(coupon("dated", 1, 1), coupon("undated", 2, 1).copy(validTo = null)))).coupons
        val adapter = ItemDelegatesAdapter()
        adapter.setItems(coupons)
        // the carousel's own list, as a coupon row reads its adapter when it is made
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The public createViewHolder and bindViewHolder are called, the same entry points
        // RecyclerView uses, instead of the on* hooks used in the first test.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        val expires = holder.itemView.findViewById<TextView>(R.id.expires)
        assertEquals(View.VISIBLE, expires.visibility)
        assertTrue(expires.text.isNotEmpty())

        // scrolled on, the row is reused for the coupon that has no end date
        adapter.bindViewHolder(holder, 1)

        // Binding the coupon that has no end date must set the expiry view back to GONE. Otherwise
        // the row would keep the VISIBLE expiry from the coupon it showed before.
        assertEquals(View.GONE, expires.visibility)
    }

    @Test
    fun aNewPinCodeOfTheSameMemberRedrawsTheBarcodeRow() {
        val before = BarcodeItem("1234", isFikaFeatureEnabled = false, pinCode = "1111")
        val after = BarcodeItem("1234", isFikaFeatureEnabled = false, pinCode = "2222")

        // Both items have the same member number and flags, so only the pin code differs. The
        // differ must still report changed contents, so that the row is rebound.
        assertFalse(ItemDelegatesAdapter.AdapterDelegateItemDiffer.areContentsTheSame(before, after))
    }

    /** Binds the items at [positions] in turn to one row, as a scrolled list reuses a row. */
    private fun bindInOneRow(adapter: ItemDelegatesAdapter, items: List<AdapterDelegateItem>, vararg positions: Int): RecyclerView.ViewHolder {
        adapter.setItems(items)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The view type comes from the first position only. Every later position bound here has to
        // use the same delegate, or binding would go to a holder of the wrong kind.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(positions.first()))
        // Positions are bound in the order given, so the holder ends up showing the last one.
        positions.forEach { adapter.bindViewHolder(holder, it) }
        return holder
    }

    @Test
    fun anEmptyCampaignPageShowsItsMessage() {
        // The Loading campaign item holds a single empty item, so position 0 is that placeholder.
        val row = bindInOneRow(ItemDelegatesAdapter(), factory.createCampaignItem(LceResource.Loading).items, 0).itemView

        assertEquals(context.getString(R.string.empty_state_message_coupons), row.findViewById<TextView>(R.id.emptystate_text).text.toString())
    }

    @Test
    fun aHeaderWithABackgroundShowsItsDrawable() {
        // This delegate is added on top of the adapter's defaults so that the header item is
        // claimed.
        val adapter = ItemDelegatesAdapter().apply { addDelegates(TextHeaderWithBackgroundDelegate()) }

        val row = bindInOneRow(adapter, listOf(TextHeaderWithBackGroundItem(title = "Gifts", titleSize = 20f)), 0).itemView

        // The header's background has to be a bitmap drawable after binding, not left empty.
        assertTrue(row.background is BitmapDrawable)
    }

    @Test
    fun showAllOpensTheGiftDescriptionAndShowLessClosesIt() {
        // The arguments are positional. The fifth is the HTML description that the row's WebView
        // shows.
        val gift = PurchasableSubscriptionItem("gift", "menu", "SE", "A month of coffee", "<p>Any coffee, every day</p>", 199.0, "SEK", "group", 1, "1", "P1M", "", "")
        val adapter = ItemDelegatesAdapter().apply { addDelegates(SubscriptionGiftDetailsDelegate()) }
        // With shouldBeExpandable true, the description must start collapsed (GONE) until the
        // toggle is clicked.
        val row = bindInOneRow(adapter, listOf(SubscriptionGiftDetailsItem(gift, shouldBeExpandable = true, isGiftedItem = false)), 0).itemView
        val description = row.findViewById<WebView>(R.id.view_description_html)
        val toggle = row.findViewById<TextView>(R.id.btn_expand_or_collapse)
        assertEquals(View.GONE, description.visibility)

        // Each click flips the description: the first click shows it and the second hides it
        // again.
        toggle.performClick()
        assertEquals(View.VISIBLE, description.visibility)
        toggle.performClick()
        assertEquals(View.GONE, description.visibility)
    }

    @Test
    fun aReusedTextFieldDropsTheOtherFieldsTextButKeepsWhatWasTypedInItsOwn() {
        val adapter = ItemDelegatesAdapter().apply { addDelegates(TextInputDelegate()) }
        // The second item has no text, so reusing the first item's row for it must clear "Anna"
        // from the field.
        val items = listOf(TextInputItem(hint = "Name", text = "Anna"), TextInputItem(hint = "Message"))

        // scrolled on, the name field's row is reused for the message, which has no text yet
        val row = bindInOneRow(adapter, items, 0, 1)
        val field = row.itemView.findViewById<EditText>(R.id.textInputEditText)
        assertEquals("", field.text.toString())

        // the form is drawn again while the message is being typed: the typing stays
        field.setText("Enjoy")
        // A non-empty payload list makes this a partial bind. The delegate must then leave the
        // text the user typed in place instead of resetting it from the item.
        adapter.onBindViewHolder(row, 1, mutableListOf<Any>(""))
        assertEquals("Enjoy", field.text.toString())
    }
}
