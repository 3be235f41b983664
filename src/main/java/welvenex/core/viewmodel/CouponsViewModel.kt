package welvenex.core.viewmodel

import androidx.lifecycle.ViewModel
import welvenex.core.analytics.EventLogger
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.UpdateCouponUseCase
import timber.log.Timber

class CouponsViewModel(val memberRepo: MemberRepo,
                       val prefs: EhPrefs,
                       val eventLogger: EventLogger) : ViewModel() {

    /**
     *
     * Activates or deactivates a coupon for the logged-in member and then refreshes the member data
     *
     * @param couponName name reported to analytics, may be null
     * @param activatedByUser whether the coupon is being activated; logged as an activation event on success
     */
    fun updateCoupon(couponName: String?,
                     couponKey: String,
                     couponType: String,
                     screenName: String,
                     activatedByUser: Boolean,
                     onSuccess: () -> Unit = {},
                     onError: () -> Unit = {}) {

        // The member number is read when the call is built, so the request goes out for the member
        // logged in at this moment, and the flag is sent as the text "true" or "false".
        UpdateCouponUseCase(prefs.memberNumberOrLogout, couponKey, activatedByUser.toString())
            .execute({
                // Success posting the value
                if (activatedByUser) {
                    // Only activations are logged; a successful deactivation sends no analytics
                    // event.
                    eventLogger.logEventActivateCoupon(couponName, couponKey, couponType, screenName)
                }
                // Fetch latest member data to observers
                memberRepo.fetchMember()
                // The refresh is started before onSuccess, so callers run after it is requested
                // but not necessarily after it finishes.
                onSuccess()
            }, {
                Timber.w(it, "updateCoupon error")
                // Failures are logged and handed to onError only; no member refresh happens.
                onError()
            })
    }
}
