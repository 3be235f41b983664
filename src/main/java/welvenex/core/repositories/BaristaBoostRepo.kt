/*
 * Fetches banners of the type given at construction for the current member, keyed by home country,
 * member number and today's date.
 */
package welvenex.core.repositories

import welvenex.core.usecases.campaign.Banner
import welvenex.core.usecases.campaign.GetBannersUseCase
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Repo for getting baristaBooster banner
 */

class BaristaBoostRepo(private val memberRepo: MemberRepo, private val bannerType: String) {

    fun getData(): Single<List<Banner>> {

        // Takes only the first member model emitted; if the stream completes empty, the Single
        // fails instead of waiting.
        return memberRepo.getMemberModelObservable().firstOrError()
                .flatMap { memberModel ->

                    val countryCode = memberModel.homeCountryCode
                    val welveNexNumber = memberModel.myWelveNexNumber
                    // Date only, in year-month-day form, with no time part.
                    val isoFormattedDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE)

                    GetBannersUseCase(GetBannersUseCase.Args(isoFormattedDate, countryCode, welveNexNumber, bannerType)).single()
                            .map { it.banners }

                }
    }

}
