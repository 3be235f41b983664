package welvenex.core.usecases.member

import com.google.gson.Gson
import welvenex.api.beproud.MemberAPI
import welvenex.api.doeapi.models.GetMemberChallengesResponse
import welvenex.core.usecases.MaybeUseCase
import io.reactivex.Maybe
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Fetches a member's challenges and reports the outcome through the callback as well as through
 * the returned Maybe; isRefreshed is passed back unchanged so the receiver can tell a swipe
 * refresh from a first load.
 */
class GetMemberChallengesUseCase(
    private val memberId: String,
    private val languageCode: String,
    private val shopCountryCode: String,
    private val marketCode: String,
    private val isSelfCheckOut: Boolean,
    private val isRefreshed: Boolean,
    private val callback: MemberChallengeCallback,
) : MaybeUseCase<MemberChallengesModelWithGroup>(), KoinComponent {
    private val memberService: MemberAPI by inject()

    override fun createMaybe(): Maybe<MemberChallengesModelWithGroup> {
        // Order matters: filterMaybe runs before the map, so a member-not-found response ends the
        // Maybe empty, which reaches doOnComplete and calls onEmptyData after onMemberNotFound.
        return memberService.getMemberChallenges(
            memberNumber = memberId,
            memberLanguageCode = languageCode,
            shopCountryCode = shopCountryCode,
            marketCode = marketCode,
            isSelfCheckOut = isSelfCheckOut,
        )
            .compose(Single::dummyNetworkOnError)
            .filterMaybe(EhMemberResponse<GetMemberChallengesResponse>::checkIfMemberIsFound) {
                callback.onMemberNotFound(it)
            }
            .map {
                // Assumes data is non-null once the member is found; a null data throws here and
                // is delivered to onError.
                it.data!!.toModel()
            }
            .map { model ->
                getChallengesByGroup(model)
            }
            .doOnSuccess {
                callback.onFetchCompleted(it,isRefreshed)
            }
            .doOnComplete {
                // Fires only when the stream completes without a value, which here means the
                // member was not found.
                callback.onEmptyData()
            }
            .doOnError {
                callback.onError(it,isRefreshed)
            }
    }
}
// Sample challenge response used as dummy data
private val dummyResponse: GetMemberChallengesResponse
    get() = Gson().fromJson(
        "{\n" +
                "  \"totalChallengesCompleted\": 0,\n" +
                "  \"totalStampsEarnedFromChallenges\": 0,\n" +
                "  \"memberChallenges\": [\n" +
                "    {\n" +
                "      \"challengeKey\": \"308f93f0-acd5-ee11-85f9-6045bdfb7d8e\",\n" +
                "      \"challengeTemplateKey\": \"e6fe3475-5bd5-ee11-85f9-6045bdfb7d8e\",\n" +
                "      \"challengeTemplateName\": \"Buy Pepsi Max in Shop 144 and get 5 stamps\",\n" +
                "      \"challengeGroupByName\": \"Ongoing\",\n" +
                "      \"challengeGroupByIndex\": 1,\n" +
                "      \"imageUrl\": \"https://cdn.test.example/Products/Cold%20drinks/Flaska/PEPSI_MAX.png\",\n" +
                "      \"imageListUrl\": \"https://cdn.test.example/Products/Cold%20drinks/Flaska/PEPSI_MAX.png\",\n" +
                "      \"stepsDone\": 0,\n" +
                "      \"totalSteps\": 1,\n" +
                "      \"rewardPunchCount\": 0,\n" +
                "      \"startDate\": \"2024-02-27T00:00:00\",\n" +
                "      \"endDate\": \"2024-03-05T23:59:59\",\n" +
                "      \"created\": \"2024-02-27T20:15:30.87\",\n" +
                "      \"accomplished\": null,\n" +
                "      \"rewardCouponTemplateKey\": null,\n" +
                "      \"hasRewardCoupon\": false,\n" +
                "      \"heading\": \"Buy Pepsi Max in Shop 144 and get 50 stamps\",\n" +
                "      \"description\": \"Buy Pepsi Max in Shop 144 and get 50 stamps description\",\n" +
                "      \"longDescription\": \"Buy Pepsi Max in Shop 144 and get 50 fika points long desc\",\n" +
                "      \"successMessage\": \"Congrats! Challange completed. One Pepsi Max purchased in shop 144 your now receiving 50 Fika Points.\",\n" +
                "      \"isActive\": true,\n" +
                "      \"isExpired\": false,\n" +
                "      \"isComingUp\": false,\n" +
                "      \"isCompleted\": false\n" +
                "    }\n" +
                "  ]\n" +
                "}",
        GetMemberChallengesResponse::class.java
    )

interface MemberChallengeCallback {
    fun onEmptyData()
    fun onError(it: Throwable, isSwipeRefresh: Boolean)
    fun onFetchCompleted(data: MemberChallengesModelWithGroup, isSwipeRefresh: Boolean)
    fun onMemberNotFound(noCustomerEntity: MemberAPI.NoCustomerEntity)
}

fun getChallengesByGroup(getMemberChallengesModel: GetMemberChallengesModel): MemberChallengesModelWithGroup {
    // group all challenges with same group
    val list = arrayListOf<GetMemberChallengesModelWithGroup>()
    // Groups are taken from active challenges only, one per distinct group name, keeping the order
    // of first appearance in the response.
    val distinctGroupBy = getMemberChallengesModel.memberChallenges.filter { it.isActive }
        .distinctBy { it.challengeGroupByName }
    distinctGroupBy.forEach { item ->
        list.add(
            GetMemberChallengesModelWithGroup(
                item.challengeGroupByName,
                getMemberChallengesModel.memberChallenges.filter {
                    // Each group repeats the full scan, so a group holds every active challenge
                    // with that name, not just the first one seen.
                    it.isActive && it.challengeGroupByName == item.challengeGroupByName
                }
            )
        )
    }
    // sort by start date
    val activeChallenges = getMemberChallengesModel.memberChallenges.filter { it.isActive }
        .sortedByDescending { getStartDate(it.startDate) }
    // sort by start date
    val completedChallenges = getMemberChallengesModel.memberChallenges.filter {
        // Completed challenges are selected independently of isActive, so a challenge can appear
        // in both the active and the completed list.
        it.isCompleted
    }.map {
        // accomplished is replaced by its display form, e.g. "2024-03-05T10:00:00" becomes "5th
        // Mar"; an unparseable value becomes "".
        it.copy(
            accomplished = getAccomplishedFormattedDate(it.accomplished)
        )
    }.sortedByDescending { getStartDate(it.startDate) }
    // they making group and need to show at top if group is there.
    val listWithGroupName = list.filter { it.header.isNotEmpty() }
    // Challenges with an empty group name (null in the response) form one unnamed group placed
    // after all named groups.
    val listWithoutGroupName = list.filter { it.header.isEmpty() }
    val groupedList = listWithGroupName.toMutableList()
    groupedList.addAll(listWithoutGroupName)
    return MemberChallengesModelWithGroup(
        getMemberChallengesModel,
        groupedList,
        activeChallenges,
        completedChallenges
    )
}

/**
 * Every null field gets a neutral default so the model is never null; a null challenge list
 * becomes empty, which yields empty groups and lists downstream.
 */
private fun GetMemberChallengesResponse.toModel(): GetMemberChallengesModel {
    return GetMemberChallengesModel(
        totalChallengesCompleted = this.totalChallengesCompleted ?: 0,
        totalStampsEarnedFromChallenges = this.totalStampsEarnedFromChallenges ?: 0,
        memberChallenges = this.memberChallenges?.map {
            MemberChallengeModel(
                challengeGroupByIndex = it.challengeGroupByIndex ?: 0,
                challengeGroupByName = it.challengeGroupByName ?: "",
                challengeKey = it.challengeKey ?: "",
                created = it.created ?: "",
                description = it.description ?: "",
                endDate = it.endDate ?: "",
                heading = it.heading?.replace("\n", "") ?: "",
                imageListUrl = it.imageListUrl ?: "",
                imageUrl = it.imageUrl ?: "",
                isActive = it.isActive ?: false,
                isComingUp = it.isComingUp ?: false,
                isCompleted = it.isCompleted ?: false,
                isExpired = it.isExpired ?: false,
                longDescription = it.longDescription ?: "",
                rewardPunchCount = it.rewardPunchCount ?: 0,
                startDate = it.startDate ?: "",
                accomplished = it.accomplished ?: "",
                stepsDone = it.stepsDone ?: 0,
                successMessage = it.successMessage ?: "",
                totalSteps = it.totalSteps ?: 0,
                hasRewardCoupon = it.hasRewardCoupon ?: false
            )
        } ?: emptyList()
    )
}

/**
 * Returns "" on any parse failure, including the "" default for a missing accomplished date; the
 * month name follows the device locale.
 */
fun getAccomplishedFormattedDate(accomplished:String): String {
    try{
        // Parsing stops after the seconds field, so "2024-02-27T20:15:30.87" still parses and the
        // fraction is ignored.
        val dateToBeFormatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(accomplished)
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        val calendar = Calendar.getInstance()

        dateToBeFormatted?.let {
            val month = monthFormat.format(it)
            calendar.time = it
            val returnDate = "${calendar[Calendar.DAY_OF_MONTH]}${getDayOfMonthSuffix(calendar[Calendar.DAY_OF_MONTH])} $month"
            return returnDate
        }

    }catch (e:Exception){
        Timber.e(e)
    }
    return ""
}

/**
 * 11, 12 and 13 are checked first because they take "th" despite ending in 1, 2 or 3, e.g. 12 ->
 * "th", 22 -> "nd".
 */
fun getDayOfMonthSuffix(n: Int): String? {
    if (n in 11..13) {
        return "th"
    }
    when (n % 10) {
        1 -> return "st"
        2 -> return "nd"
        3 -> return "rd"
        else -> return "th"
    }
}

/**
 * Returns null when startDate is not ISO-8601; sortedByDescending then orders those null dates
 * after all parsed ones.
 */
fun getStartDate(startDate: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): DateTime? {
    try {
        val date = LocalDateTime.parse(startDate)
        val formatter = DateTimeFormatter.ofPattern(pattern)
        // Reformatting with the pattern drops fractional seconds, so "2024-02-27T20:15:30.87"
        // becomes "2024-02-27T20:15:30" before Joda parses it.
        val formattedDate = date.format(formatter).toString()
        return DateTime.parse(formattedDate, DateTimeFormat.forPattern(pattern))
    } catch (e: Exception) {
        Timber.e(e)
    }
    return null
}
