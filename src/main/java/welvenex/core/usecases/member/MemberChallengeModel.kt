/*
 * Holds one member challenge's details and progress as a Serializable value, with hand-written
 * equality and hashing. equals compares every constructor field except the two named in its
 * comment, and hashCode draws only on four of the compared Int fields, so equal objects always get
 * the same hash.
 */
package welvenex.core.usecases.member

import java.io.Serializable

data class MemberChallengeModel (
    val challengeGroupByIndex: Int,
    val challengeGroupByName: String,
    val challengeKey: String,
    val created: String,
    val description: String,
    val endDate: String,
    val heading: String,
    val imageListUrl: String,
    val imageUrl: String,
    val isActive: Boolean,
    val isComingUp: Boolean,
    val isCompleted: Boolean,
    val isExpired: Boolean,
    val longDescription: String,
    val rewardPunchCount: Int,
    val startDate: String,
    val accomplished: String,
    val stepsDone: Int,
    val successMessage: String,
    val totalSteps: Int,
    val endDateLabel: String = "",
    val hasRewardCoupon: Boolean
) : Serializable {

    /**
     * Multiplies four Int fields by 31. For example, index 2, punch count 3, steps done 1 and
     * total steps 4 give 2*31*3*1*4 = 744. Any zero field makes the hash 0, and large products
     * wrap around in Int arithmetic.
     */
    override fun hashCode(): Int =
        challengeGroupByIndex * 31 * rewardPunchCount * stepsDone * totalSteps

    // accomplished and hasRewardCoupon are not part of the comparison
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class, since the javaClass of a null other is
        // null.
        if (javaClass != other?.javaClass) return false
        // Smart-casts other so the field checks below can read its properties.
        other as MemberChallengeModel
        if (challengeGroupByIndex != other.challengeGroupByIndex) return false
        if (challengeGroupByName != other.challengeGroupByName) return false
        if (challengeKey != other.challengeKey) return false
        if (created != other.created) return false
        if (description != other.description) return false
        if (endDate != other.endDate) return false
        if (heading != other.heading) return false
        if (imageListUrl != other.imageListUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (isActive != other.isActive) return false
        if (isComingUp != other.isComingUp) return false
        if (isCompleted != other.isCompleted) return false
        if (isExpired != other.isExpired) return false
        if (longDescription != other.longDescription) return false
        if (rewardPunchCount != other.rewardPunchCount) return false
        if (startDate != other.startDate) return false
        if (stepsDone != other.stepsDone) return false
        if (successMessage != other.successMessage) return false
        if (totalSteps != other.totalSteps) return false
        return endDateLabel == other.endDateLabel
    }
}
