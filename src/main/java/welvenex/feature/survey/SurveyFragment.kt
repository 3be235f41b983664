/*
 * Shows a survey as a pager of questions, one per page, with previous and next buttons, a page
 * indicator and a final done screen. When the view is created it loads the survey through the view
 * model. Once loaded, it builds a QuestionsAdapter on that view model and shows the pager. Each
 * page change updates the toolbar counter and the buttons, then sends the answers through
 * viewModel.sendSurvey. Moving past the last page switches to the finish state. Analytics events
 * record the start, back presses and completion, each flagged with whether the activity was opened
 * as a delete-account survey.
 */
package welvenex.feature.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.welvenex.common.util.HelperFunctions
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.utils.icon
import com.mikepenz.iconics.utils.sizeDp
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.EventLogger
import welvenex.core.error.showError
import welvenex.feature.survey.databinding.SurveyFragmentBinding
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyFragment(layoutId: Int = R.layout.survey_fragment) : BaseFragment(layoutId) {

    private var _binding: SurveyFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val args: SurveyFragmentArgs by navArgs()

    private val viewModel: SurveyViewModel by viewModel()

    private val eventLogger: EventLogger by inject()

    /**
     * Read from the host activity's intent in onViewCreated. It decides whether a one-question
     * survey hides the page indicator and how the close button leaves.
     */
    private var isDeleteAccountSurvey = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SurveyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned only in surveyLoaded, so onPageSelected, handleNext and handleNext's sends must not
     * run before the survey has loaded.
     */
    private lateinit var adapter: QuestionsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        isDeleteAccountSurvey =
            requireActivity().intent?.getBooleanExtra("is_delete_account_survey", false) ?: false

        binding.loadingHolder.show()

        withTopInset(view) { view.topPadding = it }

        binding.toolbar.setNavigationIcon(R.drawable.ic_close_24)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.surveyDoneImage.setImageDrawable(
            IconicsDrawable(view.context)
                .icon(FontAwesome.Icon.faw_check_circle)
                .color { IconicsColor.parse("#000000") }
                .apply { sizeDp = 120 }
        )


        binding.btnPrev.setOnClickListener { handlePrevious() }
        binding.btnNext.setOnClickListener { handleNext() }

        // Swiping is off, so pages change only through handlePrevious and handleNext.
        binding.questionViewpager.isUserInputEnabled = false
        binding.questionViewpager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val itemCount = binding.questionViewpager.adapter?.itemCount ?: 0
                    // For example, position 2 with 5 items shows the question label followed by
                    // 3/5.
                    binding.toolbar.title = "${getString(R.string.survey_question)} ${position + 1}/$itemCount"
                    binding.pageIndicator.setSelection(position)

                    binding.btnPrev.visibility = if (position != 0) View.VISIBLE else View.GONE
                    // On the last page the button reads as done, and handleNext then shows the
                    // finish state instead of advancing.
                    if (position == adapter.itemCount - 1) {
                        binding.btnNext.setText(R.string.survey_done_button)
                    } else {
                        binding.btnNext.setText(R.string.survey_next_button)
                    }

                    // Sends the answers on every page change, so progress is submitted as the user
                    // moves through the survey.
                    sendSurveyData()

                    // Next stays disabled until the adapter reports this page as answered; the
                    // adapter's value callback turns it back on.
                    binding.btnNext.isEnabled = adapter.isQuestionAnswered(position)
                }
            })

        // doOnError hides the spinner and shows the error, while the empty error consumer in
        // subscribe keeps the failure from being rethrown as an unhandled Rx error.
        viewModel.loadSurvey(args.surveyId)
            .doOnError { binding.loadingHolder.hide(); showError(it) }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe({ surveyLoaded() }, { })
    }

    private fun surveyLoaded() {
        viewModel.model?.let {
            eventLogger.logEventSurveyStarted(
                it.surveyKey,
                it.surveyResponseId.toString(),
                it.surveyResponseKey,
                it.shopCountryCode,
                HelperFunctions.getUserLanguage(requireContext()) ?: "",
                isDeleteAccountSurvey
            )
        }

        // A missing model is treated as an empty question list.
        val questionsList = viewModel.model?.questions ?: emptyList()

        val size = questionsList.size

        if (size == 0) {
            // Backing out does not return here, so the empty adapter and indicator are still set
            // up below.
            activity?.onBackPressed()
        }

        adapter = QuestionsAdapter(viewModel, object : QuestionsAdapter.OnValueSelectedCallback {
            override fun onValueSelected() {
                binding.btnNext.isEnabled = true
            }
        })
        binding.questionViewpager.adapter = adapter
        binding.pageIndicator.setCount(size)

        // A delete-account survey with a single question hides the dots; every other survey shows
        // them.
        if(size == 1 && isDeleteAccountSurvey) {
            binding.pageIndicator.hide()
        }
        else {
            binding.pageIndicator.show()
        }

        binding.questionViewpager.show()
        binding.surveyDone.hide()
        binding.loadingHolder.hide()
    }

    private fun showFinishState() {
        eventLogger.logEventSurveyDone(viewModel.model?.surveyKey.orEmpty(), isDeleteAccountSurvey)

        binding.toolbar.title = ""
        binding.pageIndicator.hide()
        binding.questionViewpager.hide()
        binding.surveyDone.show()
        binding.btnPrev.hide()
        binding.btnNext.isEnabled = true
        binding.btnNext.setText(R.string.general_close_text)
        // Replaces the handleNext listener, so the button now only leaves. The delete-account flow
        // goes back, and otherwise the whole activity closes.
        binding.btnNext.setOnClickListener {
            if(isDeleteAccountSurvey) {
                activity?.onBackPressed()
            }
            else {
                activity?.finish()
            }
        }
        binding.loadingHolder.hide()
    }

    private fun handlePrevious() {
        viewModel.model?.let {
            // Read before moving back, so the event logs the page being left and its number of
            // answer alternatives.
            val questionPosition = binding.questionViewpager.currentItem

            eventLogger.logEventSurveyBackButton(
                it.surveyKey,
                it.surveyResponseId.toString(),
                it.surveyResponseKey,
                it.shopCountryCode,
                HelperFunctions.getUserLanguage(requireContext()) ?: "",
                questionPosition,
                it.questions[questionPosition].answerAlternatives.size,
                isDeleteAccountSurvey
            )
        }

        // Hidden again by sendSurveyData when the send triggered by the page change finishes.
        binding.nextProgress.show()
        if (binding.questionViewpager.currentItem > 0) {
            binding.questionViewpager.currentItem = binding.questionViewpager.currentItem - 1
        }
    }

    private fun handleNext() {
        // With 3 items, pages 0 and 1 advance, and page 2 finishes.
        if (binding.questionViewpager.currentItem < adapter.itemCount - 1) {
            binding.questionViewpager.currentItem = binding.questionViewpager.currentItem + 1
        } else {
            showFinishState()
        }

        // Checked after the step above, so it matches both when the user just reached the last
        // page and when they finished from it. Reaching the last page therefore also sends through
        // onPageSelected.
        if (binding.questionViewpager.currentItem == adapter.itemCount - 1) {
            sendSurveyData()
        }
    }

    private fun sendSurveyData() {
        binding.nextProgress.show()

        // Disposed at ON_DESTROY. The progress bar is hidden on both success and error.
        viewModel.sendSurvey()
            .doOnError { binding.nextProgress.hide(); showError(it) }
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ binding.nextProgress.hide() }, { })
    }
}
