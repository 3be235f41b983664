/*
 * Loads the marketing carousel banners for the current member. fetchMarketingCampaigns subscribes
 * itself and stores each result in a BehaviorSubject that starts at loading.
 * fetchMarketingCampaignsWhenEventReceive returns the same chain for the caller to subscribe to
 * and leaves the subject untouched.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberModel
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.campaign.Banner
import welvenex.core.usecases.campaign.GetBannersUseCase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class MarketingCampaignsRepo(
        private val memberRepo: MemberRepo
) {
    private val marketingCampaignsSubject = BehaviorSubject.createDefault<LceResource<List<Banner>>>(LceResource.loading())

    val marketingCampaignsObservable: Observable<LceResource<List<Banner>>>
        get() = marketingCampaignsSubject

    fun fetchMarketingCampaigns() {
        // Both success and failure go through updateMarketingCampaigns, so an error cannot
        // overwrite banners that are already held.
        memberRepo.getMemberModelObservable().firstOrError()
                .flatMap {
                    marketingCampaignsSingle(it)
                }.toStandardLceResource()
                .subscribe(
                        { updateMarketingCampaigns(it) },
                        { updateMarketingCampaigns(LceResource.error(it)) })
                .ignoreDisposable()
    }

    /**
     * The chain is cold, so each subscription makes a new request.
     */
    fun fetchMarketingCampaignsWhenEventReceive(): Observable<LceResource<List<Banner>>> =
        memberRepo.getMemberModelObservable().firstOrError()
                .flatMap {
                    marketingCampaignsSingle(it)
                }.toStandardLceResource()

    /**
     * Sends today's local date in ISO year-month-day form, the member's country and number, and
     * the carousel key, then keeps only the banner list from the response.
     */
    private fun marketingCampaignsSingle(member: MemberModel) = GetBannersUseCase(GetBannersUseCase.Args(
                                                                        LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE),
                                                                        member.homeCountryCode, member.myWelveNexNumber, "marketingcarousel")
    ).single()
            .map{ it.banners }

    /**
     * For example, while Content is held, an incoming Loading or Error is dropped, but new Content
     * replaces it.
     */
    private fun updateMarketingCampaigns(campaignsLce: LceResource<List<Banner>>) {
        // Existing content is only replaced by new content
        if (marketingCampaignsSubject.value is LceResource.Content && campaignsLce !is LceResource.Content)
            return

        marketingCampaignsSubject.onNext(campaignsLce)
    }
}
