/*
 * Turns redemption links into redemption requests. For a URI whose second-to-last path segment is
 * "rc", the last segment is sent as the code along with the stored member number. A dynamic-link
 * code is sent as it is. Input that fails these checks gets a single error resource instead of a
 * request.
 */
package se.welvenex.app.partners

import android.net.Uri

import welvenex.core.livedata.LceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.RedeemOfferRepo
import welvenex.core.usecases.partner.RedemptionResponseModel

import io.reactivex.Observable

class RedemptionCodeHandler(
  private val redeemOfferRepo: RedeemOfferRepo,
  private val prefs: EhPrefs
) {

  /**
   * One prebuilt error stream is shared by every rejected input; it emits one error resource and
   * then completes.
   */
  private val notValidUriThrowable: Observable<LceResource<RedemptionResponseModel>> =
    Observable.just(LceResource.error(Throwable("Not a valid redemption URI")))

  fun isRedemptionCodeUri(deepUrl: Uri): Boolean {
    val unformattedParams = deepUrl.pathSegments

    return if (unformattedParams.size >= 2)
      unformattedParams[unformattedParams.size - 2] == "rc"
    else
      false
  }

  fun handleDeepUrl(deepUrl: Uri): Observable<LceResource<RedemptionResponseModel>> {
    val unformattedParams = deepUrl.pathSegments
    if (unformattedParams.size >= 2) {
      // For a path /x/rc/ABC123, the code is ABC123 and the product segment is "rc".
      val rawRedemptionCode = unformattedParams[unformattedParams.size - 1]
      val rawProductCode = unformattedParams[unformattedParams.size - 2]

      return if (rawProductCode == "rc") {
        val memberNumber = prefs.memberNumberOrLogout
        return redeemOfferRepo.redeemCode(memberNumber, rawRedemptionCode)

      } else {
        notValidUriThrowable
      }
    } else {
      return notValidUriThrowable
    }
  }

  fun handleDynamicUrl(code: String?): Observable<LceResource<RedemptionResponseModel>> {
    return if (code.isNullOrBlank()) {
      notValidUriThrowable
    } else {
      val memberNumber = prefs.memberNumberOrLogout
      redeemOfferRepo.redeemCode(memberNumber, code)
    }
  }
}
