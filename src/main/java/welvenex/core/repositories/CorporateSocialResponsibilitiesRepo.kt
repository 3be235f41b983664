/*
 * Loads the member's banners for the "POwaitingRoom" placement and exposes them as LCE states
 * through a BehaviorSubject that starts in loading. fetch waits for the first member model, then
 * builds the request from the member's home country, member number and today's date. The response
 * is mapped to its banner list. Every emitted state, errors included, passes through updateData
 * before it reaches observers.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberModel
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.campaign.Banner
import welvenex.core.usecases.campaign.GetBannersUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class CorporateSocialResponsibilitiesRepo(private val memberRepo: MemberRepo) {
    private val corporateSocialResponsibilitiesSubject: BehaviorSubject<LceResource<List<Banner>>> =
        BehaviorSubject.createDefault(LceResource.loading())

    fun getCorporateSocialResponsibilitiesObservable(): Observable<LceResource<List<Banner>>> =
        corporateSocialResponsibilitiesSubject

    fun fetch() {
        val serviceCall = memberRepo.getMemberModelObservable()
            .firstOrError()
            .flatMap {
                getBanners(it)
            }

        serviceCall.toStandardLceResource()
            .subscribe({ event ->
                updateData(event)
            }, { throwable ->
                updateData(LceResource.error(throwable))
            }).ignoreDisposable()
    }

    private fun getBanners(member: MemberModel): Single<List<Banner>> {
        val countryCode = member.homeCountryCode
        val memberNumber = member.myWelveNexNumber
        // The date has no time part, so every call made on the same day sends the same value.
        val date = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        return GetBannersUseCase(
            GetBannersUseCase.Args(
                date,
                countryCode,
                memberNumber,
                "POwaitingRoom"
            )
        )
            .single()
            .map {
                // Only the banner list is kept; any other fields of the response are dropped here.
                it.banners
            }
    }

    // Content already delivered is only replaced by new content, never by loading or error states
    private fun updateData(event: LceResource<List<Banner>>) {
        val currentState = corporateSocialResponsibilitiesSubject.value
        // For example, if the current state is Content and a Loading arrives, it is dropped. Error
        // followed by Loading is published, and Content followed by new Content is published.
        if (currentState !is LceResource.Content
            || event is LceResource.Content
        ) {
            corporateSocialResponsibilitiesSubject.onNext(event)
        }
    }
}
