/*
 * Opens the delete_account link through ProfileKit and taps the proceed button, then the confirm
 * button, waiting for each button's text from resources to appear. It then checks three results: a
 * survey was started for a result, the member is gone from the server, and
 * USER_DELETED_ACCOUNT_SUCCESS is stored.
 */
package com.welvenex.profile

import android.content.Intent
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import welvenex.feature.survey.SurveyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account deleted through both steps, then the deletion survey offered. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class DeleteAccountJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun accountDeletedInTwoStepsThenTheSurveyIsOffered() {
        val activity = kit.open("delete_account")
        val root = activity.window.decorView
        val proceed = activity.getString(R.string.profile_delete_account_proceed)
        waitFor(what = "the first step") { Views.withText(root, proceed) != null }

        Views.withText(root, proceed)!!.performClick()
        val confirm = activity.getString(R.string.profile_delete_account_confirm_delete)
        waitFor(what = "the second step") { Views.withText(root, confirm) != null }
        // The confirm button only appears after proceed, so the two taps must happen in this
        // order.
        Views.withText(root, confirm)!!.performClick()

        var survey: Intent? = null
        // The survey intent is captured inside the wait because nextStartedActivityForResult
        // removes the entry it returns; a second read would get the next entry or null.
        waitFor(what = "the deletion survey") { shadowOf(activity).nextStartedActivityForResult?.also { survey = it.intent } != null }
        // memberOnServer must throw once the account is deleted, and runCatching turns that throw
        // into a failed Result.
        assertTrue("the member is gone on the server", runCatching { kit.memberOnServer() }.isFailure)
        assertEquals(true, kit.payments.start.prefs.USER_DELETED_ACCOUNT_SUCCESS)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(SurveyActivity::class.java.name, app.packageManager.resolveActivity(survey!!, 0)?.activityInfo?.name)
        // The survey intent must carry a non-blank surveyId extra.
        assertTrue(survey!!.getStringExtra("surveyId")!!.isNotBlank())
    }
}
