/*
 * Holds the member's campaign list in a BehaviorSubject that starts in the loading state and is
 * refilled each time fetchCampaigns runs. fetchCampaigns reads the member number and country from
 * prefs, adds today's date and calls GetCampaignsUseCase. It then pushes every emitted LCE event
 * into the subject. Content events are also cached, so latestCampaignSingle can answer without
 * waiting for the subject.
 */
package welvenex.core.repositories

import android.content.Context
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.CampaignModel
import welvenex.core.usecases.GetCampaignsUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Suppress("unused")
class CampaignsRepo(val prefs: EhPrefs, val context: Context) {
    private val campaignsSubject: BehaviorSubject<LceResource<List<CampaignModel>>> =
        BehaviorSubject.createDefault(LceResource.loading())
    private val campaignsResourceObservable: Observable<LceResource<List<CampaignModel>>>
        get() = campaignsSubject

    val campaignModelsObservable: Observable<List<CampaignModel>>
        get() = campaignsResourceObservable.contentOnly()

    private var latestCampaignModels: List<CampaignModel>? = null
    /**
     * Once a fetch has delivered content, the cached list is used. Before that, this takes the
     * first content the subject emits, so it waits until a fetch delivers one.
     */
    val latestCampaignSingle: Single<List<CampaignModel>>
        get() = (latestCampaignModels?.let { Single.just(it) } ?: campaignModelsObservable.firstOrError())


    fun fetchCampaigns() {
        val memberNumber = prefs.memberNumberOrLogout
        val memberCountry = prefs.MEMBERCOUNTRY
        // ISO_LOCAL_DATE keeps only year, month and day, with no time part.
        val requestedDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        // With no stored country, no request is made and the subject keeps whatever state it last
        // held.
        memberCountry?.also { countryCode ->
            val serviceCall = GetCampaignsUseCase(memberNumber, countryCode, requestedDate)
                .single()
                .toStandardLceResource()

            serviceCall
                .subscribe({ event ->
                    (event as? LceResource.Content)?.apply {
                        // The cache is written before onNext, so a subscriber reacting to this
                        // event already sees the new list through latestCampaignSingle.
                        latestCampaignModels = data
                    }
                    campaignsSubject.onNext(event)
                }, { throwable ->
                    campaignsSubject.onNext(LceResource.error(throwable))
                }).ignoreDisposable()
        }
    }
}
