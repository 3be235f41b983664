/*
 * Searches for a random 100-character suffix whose hash, taken over the challenge string plus that
 * suffix, starts with a required run of zeros. createProof runs the blocking search on the
 * computation scheduler and delivers the result on the Android main thread. The loop has no cap on
 * attempts and ends only when a hash matches.
 */
package se.welvenex.app.threads.pow

import welvenex.core.utils.HashUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ProofOfWork {

    fun createProof(challengeString: String, challengeDifficulty: Int): Single<ChallengeResult> {
        return Single.fromCallable { createProofCalculation(challengeString, challengeDifficulty) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createProofCalculation(challengeString: String, challengeDifficulty: Int): ChallengeResult {
        val result = ChallengeResult()

        // Difficulty 3 gives "000", so only a hash beginning with three zeros ends the loop.
        // Difficulty 0 gives an empty prefix, which the first hash matches.
        val shouldStartWith = "0".repeat(challengeDifficulty)

        // Try random suffixes until the hash has the required number of leading zeros
        do {
            // The count is kept as a string whose length equals the number of attempts.
            result.numberOfIterations += "1"
            result.solvedString = RandomStringGenerator.generate(100)
            result.solvedHash = HashUtils.sha256(challengeString + result.solvedString)

        } while (!result.solvedHash.startsWith(shouldStartWith))

        return result
    }

    data class ChallengeResult(var solvedString: String = "",
                               var elapsedMillisecond: Double = 0.0,
                               var solvedHash: String = "",
                               var numberOfIterations: String = "")
}
