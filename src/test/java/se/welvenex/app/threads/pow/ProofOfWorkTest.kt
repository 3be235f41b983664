/*
 * Checks ProofOfWork.createProof at difficulty 3: it emits exactly one result, whose suffix is 100
 * characters, whose hash is HashUtils.sha256 of the challenge followed by that suffix, and whose
 * hash starts with three zeros.
 */
package se.welvenex.app.threads.pow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import welvenex.core.utils.HashUtils

@RunWith(RobolectricTestRunner::class)
class ProofOfWorkTest {

    @Test
    fun proofHashesTheChallengeAndItsSuffixToTheAskedLeadingZeros() {
        val observer = ProofOfWork.createProof("androidPhone_device_46701234567_SE_17994_time", 3).test()
        // The proof is emitted off the test thread, so the test waits for it, then idles the main
        // looper for work posted there.
        observer.awaitCount(1)
        ShadowLooper.idleMainLooper()

        val result = observer.values().single()
        assertEquals(100, result.solvedString.length)
        assertEquals(HashUtils.sha256("androidPhone_device_46701234567_SE_17994_time" + result.solvedString), result.solvedHash)
        assertTrue(result.solvedHash.startsWith("000"))
    }
}
