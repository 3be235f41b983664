/*
 * Fetches banners through the injected FriendsAndFunAPI using the four Args values, and wraps them
 * in a Response after converting each one to a Banner model.
 */
package welvenex.core.usecases.campaign

import welvenex.api.beproud.FriendsAndFunAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ユーザーIDからバナー情報を取得する
 */
class GetBannersUseCase(
    private val args: Args
) :
    SingleUseCase<GetBannersUseCase.Response>(false),
    KoinComponent {

    override fun createSingle(): Single<Response> {
        // Args.memberNumber is sent as the API's myWelveNexNumber parameter.
        return friendsAndFunAPI.getBanners(
            countryCode = args.countryCode,
            bannerType = args.bannerType,
            myWelveNexNumber = args.memberNumber,
            requestDate = args.requestDate,
        ).map {
            // Order and count follow the API list, so an empty list gives an empty Response.
            Response(banners = it.banners.map { banner -> banner.toModel() })
        }
    }

    data class Response(
        val banners: List<Banner>
    )

    data class Args(
        val requestDate: String,
        val countryCode: String,
        val memberNumber: String,
        val bannerType: String,
    )

    /**
     * Koin resolves this lazily on first access, so a FriendsAndFunAPI definition must be
     * registered before createSingle runs.
     */
    private val friendsAndFunAPI: FriendsAndFunAPI by inject()
}
