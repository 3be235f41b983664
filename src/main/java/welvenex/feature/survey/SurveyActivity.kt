/*
 * Hosts the survey flow. onCreate places a NavHostFragment for the survey graph in the layout and
 * passes this activity's arguments to it as its start arguments. It makes that fragment the
 * primary navigation fragment, so back presses go to it first. Errors from the injected ErrorHost
 * show as alerts. Each back press logs a skipped-survey event with the survey id and the
 * delete-account flag.
 */
package welvenex.feature.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs

import com.welvenex.common.error.ErrorHost

import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.analytics.EventLogger
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull

import org.koin.android.ext.android.inject

private const val IS_DELETE_ACCOUNT_SURVEY = "is_delete_account_survey"

class SurveyActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()
    override var insetTop: Int? = null
    override var insetBottom: Int? = null
    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    private val eventLogger: EventLogger by inject()
    private var isDeleteAccountSurvey = false
    private val surveyActivityArgs: SurveyActivityArgs by navArgs()

    companion object {
        const val REQUEST_CODE = 4682

        // The extras hold the id under the "surveyId" key, which navArgs reads back through
        // SurveyActivityArgs.fromBundle.
        fun getIntent(ctx: Context, surveyId: String): Intent = Intent(ctx, SurveyActivity::class.java).apply {
            putExtras(SurveyActivityArgs(surveyId).toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)
        // When the extra is absent this stays false, so the activity runs as an ordinary survey.
        isDeleteAccountSurvey = intent.getBooleanExtra(IS_DELETE_ACCOUNT_SURVEY, false)

        // The bundle keeps the same "surveyId" key that SurveyFragmentArgs.fromBundle reads, so
        // either args class can parse it.
        val navHostFragment = NavHostFragment.create(R.navigation.survey_nav_graph, surveyActivityArgs.toBundle())
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()

        // The observer is bound to this activity's lifecycle, so the error alert is shown only
        // while the activity is alive.
        errorHost.errorSingleLiveEvent.observeNonNull(this) { showBaseError(it) }
    }

    override fun showBaseError(error: BaseErrorClass) {
        // A 401 alert has no dismiss listener, so the activity stays open behind it.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).apply {
                // Every other error closes the survey once the user dismisses the alert.
                setOnDismissListener {
                    finish()
                }
                show()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after every back press, whether super pops a destination inside the graph or
        // finishes the activity.
        eventLogger.logEventSurveySkipped(surveyActivityArgs.surveyId, isDeleteAccountSurvey)
        // Only delete-account surveys slide out downward; the others keep the default transition.
        if (isDeleteAccountSurvey) overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_to_bottom)
    }
}
