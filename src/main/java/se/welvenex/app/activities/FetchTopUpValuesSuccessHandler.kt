package se.welvenex.app.activities

import welvenex.core.usecases.topup.TopupValueModel

/**
 * Empty success callback; the fetched top-up values are discarded at this point.
 */
internal object FetchTopUpValuesSuccessHandler : Function1<List<TopupValueModel>, Unit> {
    override fun invoke(values: List<TopupValueModel>) {
        // The result is not used here.
    }
}
