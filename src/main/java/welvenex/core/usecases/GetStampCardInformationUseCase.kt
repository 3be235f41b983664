/*
 * Returns HTML content for one of three content keys: preferences serve it when it was cached
 * today, and the API is called otherwise. A successful fetch stores the content, together with
 * today's date as dd/MM/yyyy, in the preference pair chosen by the key. A failed fetch falls back
 * to whatever content is stored. Keys outside the three known ones have no preference pair, so
 * they always hit the API and resolve to empty content on failure.
 */
package welvenex.core.usecases

import welvenex.api.beproud.StampCardInformationAPI
import welvenex.core.prefs.EhPrefs

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class GetStampCardInformationUseCase(
    private val contentKey: String,
    private val countryCode: String,
    private val languageCode: String,
) : SingleUseCase<StampCardInformationModel>(), KoinComponent {

    private val stampCardInformationAPI: StampCardInformationAPI by inject()
    private val prefs: EhPrefs by inject()

    override fun createSingle(): Single<StampCardInformationModel> {
        // The choice between cache and network is made once, when the Single is built, not when it
        // is subscribed to.
        return if (checkIsCacheAvailable(contentKey)) {
            Timber.d("Getting stamp card information from cache.")
            Single.just(StampCardInformationModel(getCacheData(contentKey) ?: ""))
        } else {
            Timber.d("Cache is expired, so making api call.")
            stampCardInformationAPI.getStampCardInformation(
                contentKey = contentKey,
                countryCode = countryCode, languageCode = languageCode)
                .map {
                    it.toModel()
                }
                .doOnSuccess {
                    // This runs after map and before onErrorReturn, so only real API results are
                    // cached and the fallback value is never written back.
                    cacheData(contentKey, it.htmlContent)
                }
                // Fall back to the cached content when the request fails
                .onErrorReturn {
                    StampCardInformationModel(getCacheData(contentKey) ?: "")
                }
        }
    }

    /**
     * Each known key writes its date and content into its own preference pair, and any other key
     * stores nothing.
     */
    private fun cacheData(contentKey: String?, htmlContent: String) {
        if (contentKey == "FikaChallengesInformation") {
            prefs.FIKA_HOUSE_CHALLENGES_CACHE_DATE = getDateWithOutTimeInIt()
            prefs.FIKA_HOUSE_CHALLENGES_MESSAGE_CACHE_DATA = htmlContent
        } else if (contentKey == "StampCardInformation") {
            prefs.STAMP_CARD_MESSAGE_CACHE_DATE = getDateWithOutTimeInIt()
            prefs.STAMP_CARD_MESSAGE_CACHE_DATA = htmlContent
        } else if (contentKey == "FikaHouseInformation") {
            prefs.FIKA_HOUSE_CACHE_DATE = getDateWithOutTimeInIt()
            prefs.FIKA_HOUSE__MESSAGE_CACHE_DATA = htmlContent
        }
    }

    private fun getDateWithOutTimeInIt(): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
    }

    private fun checkIsCacheAvailable(contentKey: String?): Boolean {
        val today = getDateWithOutTime(Date())
        val data = parseCacheDate(getCacheDate(contentKey))
        // Both sides are midnight of their day in the default time zone, so content cached earlier
        // the same day matches and content from any earlier day does not.
        return today != null && data != null && today == data
    }

    private fun getCacheDate(contentKey: String?): String? {
        return if (contentKey == "FikaChallengesInformation") {
            prefs.FIKA_HOUSE_CHALLENGES_CACHE_DATE
        } else if (contentKey == "StampCardInformation") {
            prefs.STAMP_CARD_MESSAGE_CACHE_DATE
        } else if (contentKey == "FikaHouseInformation") {
            prefs.FIKA_HOUSE_CACHE_DATE
        } else {
            null
        }
    }

    private fun getCacheData(contentKey: String?): String? {
        return if (contentKey == "FikaChallengesInformation") {
            prefs.FIKA_HOUSE_CHALLENGES_MESSAGE_CACHE_DATA
        } else if (contentKey == "StampCardInformation") {
            prefs.STAMP_CARD_MESSAGE_CACHE_DATA
        } else if (contentKey == "FikaHouseInformation") {
            prefs.FIKA_HOUSE__MESSAGE_CACHE_DATA
        } else {
            null
        }
    }

    private fun parseCacheDate(stampCardMessageCacheDate: String?): Date? {
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var parsedDate: Date? = null
        try {
            // A missing date becomes an empty string, whose parse throws; the result stays null,
            // which marks the cache as unavailable.
            parsedDate = formatter.parse(stampCardMessageCacheDate ?: "")
        } catch (e: Exception) {

        }
        return parsedDate
    }

    private fun getDateWithOutTime(date: Date): Date? {
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var parsedDate: Date? = null
        try {
            // Formatting and parsing back drops the time of day, giving midnight of the same date.
            parsedDate = formatter.parse(formatter.format(date))
        } catch (e: Exception) {

        }
        return parsedDate
    }

}
