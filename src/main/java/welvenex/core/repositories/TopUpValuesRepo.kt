/*
 * Loads the member's top-up amounts, keeps the latest list in topUpValues and posts it to
 * topUpValuesObserver. topUpValuesSingle leaves subscription to the caller, while fetchTopUpValues
 * runs the use case itself with the member number from prefs. In developer mode both prepend a
 * copy of the first entry with amount 1.0, and distinct drops it again if an identical entry
 * already exists.
 */
package welvenex.core.repositories

import androidx.lifecycle.MutableLiveData

import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.topup.GetTopupValuesUseCase
import welvenex.core.usecases.topup.TopupValueModel

import io.reactivex.Single

import timber.log.Timber

class TopUpValuesRepo(val ehPrefs: EhPrefs) {
    var topUpValues: List<TopupValueModel> = emptyList()

    var topUpValuesObserver: MutableLiveData<List<TopupValueModel>> = MutableLiveData()

    fun topupValueResult(result: List<TopupValueModel>) {
        topUpValues = result
        // postValue can be called off the main thread; rapid successive posts may deliver only the
        // last list to observers.
        topUpValuesObserver.postValue(result)
    }

    fun topUpValuesSingle(memberNumber: String) =
        GetTopupValuesUseCase(memberNumber)
            .single()
            .doOnSuccess {
                if (ehPrefs.DEVELOPER_MODE == true) {
                    topupValueResult(it.toMutableList().apply {
                        // Reading it[0] throws IndexOutOfBoundsException when the result is empty.
                        add(0, it[0].copy(amount = 1.0))
                    }.distinct())
                } else {
                    topupValueResult(it)
                }
            }
            .doOnError {
                Timber.e("Missing member number $it")
            }

    fun fetchTopUpValues(errorCallback: (Throwable) -> Unit = {}) {
        val memberNumberOrLogout = ehPrefs.memberNumberOrLogout
        GetTopupValuesUseCase(memberNumberOrLogout)
            .execute(
                {
                    if (ehPrefs.DEVELOPER_MODE == true) {
                        topupValueResult(
                            it.toMutableList().apply {
                                add(0, it[0].copy(amount = 1.0))
                            }.distinct()
                        )
                    } else {
                        topupValueResult(it)
                    }
                },
                {
                    errorCallback(it)
                }
            )
    }
}
