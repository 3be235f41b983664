/*
 * Holds the signed-in member's profile, feature flags and challenges in BehaviorSubjects that
 * start in a loading state, so each new subscriber first receives the latest value. The fetch
 * methods read the member number from prefs, run a use case and push the result into the matching
 * subject; they do nothing when no number is stored. Each successful member load also writes the
 * home country to prefs and updates latestMemberModel, which getLatestMemberSingle returns
 * directly before falling back to the stream. Challenges are cached after the first success and
 * reused unless a forced call is requested.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberEnabledFeatures
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.GetStampCardInformationUseCase
import welvenex.core.usecases.StampCardInformationModel
import welvenex.core.usecases.member.GetMemberChallengesUseCase
import welvenex.core.usecases.member.GetMemberFeatureListUseCase
import welvenex.core.usecases.member.GetMemberUseCase
import welvenex.core.usecases.member.MemberChallengesModelWithGroup

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

const val STAMP_CARD_INFORMATION_KEY = "StampCardInformation"

const val FIKA_HOUSE_INFORMATION_KEY = "FikaHouseInformation"

const val FIKA_CHALLENGES_INFORMATION_KEY = "FikaChallengesInformation"

/**
 * Feature names are compared case-insensitively in getFeatureEnabledData, so "PUZZLE" or "Puzzle"
 * also match.
 */
private const val PUZZLE_FEATURE = "puzzle"

private const val CHALLENGE_FEATURE = "Challenges"

private const val SHOW_FAVOURITE_BANNER_FEATURE = "ShowFavoriteBanner"

class MemberRepo(val prefs: EhPrefs) {

    /**
     * Keeps emitting loading until fetchMember or updateMemberInfo pushes a value, or forever if
     * no member number is stored.
     */
    private val memberSubject: BehaviorSubject<LceResource<MemberModel>> = BehaviorSubject.createDefault(LceResource.loading())

    private val puzzleSubject: BehaviorSubject<LceResource<MemberEnabledFeatures>> = BehaviorSubject.createDefault(LceResource.loading())

    private val challengesSubject: BehaviorSubject<LceResource<MemberChallengesModelWithGroup>> = BehaviorSubject.createDefault(LceResource.loading())

    /**
     * Reused by getMemberChallenges; setting it to null makes the next non-forced call fetch
     * again.
     */
    var cacheMemberChallenges: MemberChallengesModelWithGroup? = null

    /**
     * Written by fetchMember on content, by updateMemberInfo and by fetchMemberSingle, so it holds
     * the most recent model from any of those paths.
     */
    var latestMemberModel: MemberModel? = null

    fun getMemberResourceObservable(): Observable<LceResource<MemberModel>> = memberSubject

    fun getMemberModelObservable(): Observable<MemberModel> = getMemberResourceObservable().contentOnly()

    /**
     * Without a stored model this waits for the first item from the member model stream rather
     * than starting a fetch itself.
     */
    fun getLatestMemberSingle(): Single<MemberModel> = latestMemberModel?.let { Single.just(it) } ?: getMemberModelObservable().firstOrError()

    fun getMyWelveNexNumberSingle(): Single<String> = getLatestMemberSingle().map { it.myWelveNexNumber }

    fun getMemberModel(): Single<MemberModel> = getLatestMemberSingle().map { it }

    fun getPuzzleObservable(): Observable<LceResource<MemberEnabledFeatures>> = puzzleSubject

    fun getChallengesObservable(): Observable<LceResource<MemberChallengesModelWithGroup>> = challengesSubject

    fun fetchMember() {
        // With no member number the subject keeps its current value.
        prefs.memberNumber?.let { memberNumber ->
            GetMemberUseCase(memberNumber)
                    .single()
                    .toStandardLceResource()
                    .subscribe({
                        // Only content updates prefs and the cached model, but every state,
                        // loading and errors included, is still forwarded below.
                        if (it is LceResource.Content) {
                            prefs.MEMBERCOUNTRY = it.data.homeCountryCode
                            latestMemberModel = it.data
                        }
                        memberSubject.onNext(it)
                    }, { e ->
                        memberSubject.onNext(LceResource.error(e))
                    }).ignoreDisposable()
        }
    }

    /**
     * Publishes a locally changed model as content without a network call, keeping prefs and
     * latestMemberModel in step with the stream.
     */
    fun updateMemberInfo(memberModel: MemberModel) {
        prefs.MEMBERCOUNTRY = memberModel.homeCountryCode
        latestMemberModel = memberModel

        memberSubject.onNext(LceResource.success(memberModel))
    }

    /**
     * Uses the given number instead of prefs and never emits on memberSubject, so stream observers
     * do not see this result.
     */
    fun fetchMemberSingle(memberNumber: String): Single<MemberModel> = GetMemberUseCase(memberNumber)
            .single()
            .doOnSuccess { model ->
                prefs.MEMBERCOUNTRY = model.homeCountryCode
                latestMemberModel = model
            }

    fun getFeatureEnabledData() {
        prefs.memberNumber?.let { memberNumber ->
            GetMemberFeatureListUseCase(memberNumber)
                    .single()
                    .toStandardLceResource()
                    .subscribe({ result ->
                        if (result is LceResource.Content) {
                            // A flag is true only if some entry has the name and is enabled; with
                            // duplicates, one enabled entry is enough. Results that are not
                            // content are dropped.
                            val puzzleEnabled = result.data.any { feature ->
                                feature.featureName.equals(PUZZLE_FEATURE, true) && feature.enabled
                            }
                            val challengesEnabled = result.data.any { feature ->
                                feature.featureName.equals(CHALLENGE_FEATURE, true) && feature.enabled
                            }
                            val showFavoriteEnabled = result.data.any { feature ->
                                feature.featureName.equals(SHOW_FAVOURITE_BANNER_FEATURE, true) && feature.enabled
                            }
                            // The puzzle flag is only published, not stored in prefs.
                            prefs.SHOW_FAVOURITE_ORDER = showFavoriteEnabled
                            prefs.IS_FIKA_HOUSE_ENABLED = challengesEnabled
                            puzzleSubject.onNext(LceResource.success(MemberEnabledFeatures(puzzleEnabled, challengesEnabled, showFavoriteEnabled)))
                        }
                    }, {
                        // On error all three flags are reported false as a success, while
                        // SHOW_FAVOURITE_ORDER keeps its previous value.
                        prefs.IS_FIKA_HOUSE_ENABLED = false
                        puzzleSubject.onNext(LceResource.success(MemberEnabledFeatures(false, false, false)))
                    })
                    .ignoreDisposable()
        }
    }

    /**
     * Errors and results that are not content are ignored, so the subject keeps its previous
     * value.
     */
    fun getMemberChallenges(forceCall: Boolean = false) {
        prefs.memberNumber?.let { memberNumber ->
            val cachedChallenges = cacheMemberChallenges
            if (cachedChallenges != null && !forceCall) {
                challengesSubject.onNext(LceResource.success(cachedChallenges))
            } else {
                GetMemberChallengesUseCase(memberNumber)
                        .single()
                        .toStandardLceResource()
                        .subscribe({ result ->
                            if (result is LceResource.Content) {
                                cacheMemberChallenges = result.data
                                challengesSubject.onNext(LceResource.success(result.data))
                            }
                        }, { })
                        .ignoreDisposable()
            }
        }
    }

    /**
     * The country comes from the given model, not from prefs.
     */
    fun getStampCardInformation(informationKey: String, memberModel: MemberModel, languageCode: String): Single<StampCardInformationModel> {
        return GetStampCardInformationUseCase(informationKey, memberModel.homeCountryCode, languageCode)
                .single()
    }
}
