/*
 * Loads a member's challenges, maps them into non-null models and rearranges them for display:
 * active challenges by group, active ones by start date and completed ones with reformatted
 * accomplished dates. Helper parse failures are logged and give an empty string or null.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.api.doeapi.models.GetMemberChallengesResponse
import welvenex.core.usecases.SingleUseCase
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

class GetMemberChallengesUseCase(
    private var member: String
) : SingleUseCase<MemberChallengesModelWithGroup>(), KoinComponent {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<MemberChallengesModelWithGroup> {
        return memberApi.getChallenges(member).map {
            getChallengesByGroup(
                it.toModel()
            )
        }
    }
}

fun getChallengesByGroup(getMemberChallengesModel: GetMemberChallengesModel): MemberChallengesModelWithGroup {
    // group all challenges with same group
    val list = arrayListOf<GetMemberChallengesModelWithGroup>()
    // Keeps one active challenge per distinct group name, in first-appearance order, as that
    // group's key.
    val distinctGroupBy = getMemberChallengesModel.memberChallenges.filter { it.isActive }
        .distinctBy { it.challengeGroupByName }
    distinctGroupBy.forEach { item ->
        list.add(
            GetMemberChallengesModelWithGroup(
                item.challengeGroupByName,
                getMemberChallengesModel.memberChallenges.filter {
                    // Active challenges with an empty group name form a group whose header is the
                    // empty string.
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
        // Completed is chosen by isCompleted alone; both lists sort newest start first, and an
        // unparsable start date gives null, which sorts last.
        it.isCompleted
    }.map {
        it.copy(
            accomplished = getAccomplishedFormattedDate(it.accomplished)
        )
    }.sortedByDescending { getStartDate(it.startDate) }
    // they making group and need to show at top if group is there.
    val listWithGroupName = list.filter { it.header.isNotEmpty() }
    // Headed groups come first and the empty-header group last.
    val listWithoutGroupName = list.filter { it.header.isEmpty() }
    val groupedList = listWithGroupName.toMutableList()
    groupedList.addAll(listWithoutGroupName)
    // Passed by position: original model, groups, active list, completed list.
    return MemberChallengesModelWithGroup(
        getMemberChallengesModel,
        groupedList,
        activeChallenges,
        completedChallenges
    )
}

/**
 * A missing list maps to empty, and absent fields become an empty string, zero or false; headings
 * lose newlines.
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
 * Gives day, ordinal suffix and default-locale short month, e.g. day 2 of March as "2nd Mar" in
 * English; unparsable input is logged and gives an empty string.
 */
fun getAccomplishedFormattedDate(accomplished:String): String {
    try{
        val dateToBeFormatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(accomplished)
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        val calendar = Calendar.getInstance()

        dateToBeFormatted?.let {
            val month = monthFormat.format(it)
            // The calendar and the parser both use the default time zone, so the day read back
            // matches the text.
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
 * 11 to 13 take th; otherwise the last digit decides, so 21 and 31 take st, 22 nd, 23 rd.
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
 * Parses an ISO local date-time, reformats it with the pattern and reparses it as a Joda DateTime
 * in the default zone, dropping fractional seconds by default; failures are logged and give null.
 */
fun getStartDate(startDate: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): DateTime? {
    try {
        val date = LocalDateTime.parse(startDate)
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val formattedDate = date.format(formatter).toString()
        return DateTime.parse(formattedDate, DateTimeFormat.forPattern(pattern))
    } catch (e: Exception) {
        Timber.e(e)
    }
    return null
}
