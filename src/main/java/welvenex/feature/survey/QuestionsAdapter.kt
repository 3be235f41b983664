/*
 * Binds survey questions held by SurveyViewModel to RecyclerView rows, showing each question
 * either as up to four radio buttons or, when it has more than four alternatives, as a slider over
 * the alternatives sorted by nr. Chosen answers and follow-up text are written back into the
 * QuestionModel objects fetched by position. After each answer is chosen, and during binding when
 * one is already stored, OnValueSelectedCallback is notified. A follow-up question block is shown
 * only when the chosen answer falls below the question's threshold.
 */
package welvenex.feature.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.core.usecases.survey.AnswersAlternativesModel
import welvenex.core.usecases.survey.QuestionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class QuestionsAdapter(
    private val surveyViewModel: SurveyViewModel,
    val onValueSelectedCallback: OnValueSelectedCallback
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Holds one text-watching subscription per view holder, so that rebinding a recycled holder
     * can dispose the old one before subscribing again.
     */
    private val followUpAnswerDisposables = mutableMapOf<ViewHolder, Disposable>()

    override fun getItemCount(): Int {
        // A null model or null question list counts as zero rows.
        return surveyViewModel.model?.questions.orEmpty().size
    }

    fun isQuestionAnswered(position: Int): Boolean {
        // The elvis binds tighter than the comparison, so a missing question gives 0 > 0, which is
        // false, and only an answer number of 1 or more counts as answered.
        return getQuestion(position)?.answerNumberSelected ?: 0 > 0
    }

    private fun isQuestionTypeSlider(position: Int): Boolean {
        // With four or fewer alternatives the row uses the four buttons; five or more switch to
        // the slider.
        return getQuestion(position)?.answerAlternatives?.size ?: 0 > 4
    }

    fun getQuestion(position: Int): QuestionModel? {
        return surveyViewModel.model?.questions?.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.survey_question_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = getQuestion(position) ?: return
        val sortedAnswerAlternatives = question.answerAlternatives.sortedBy { it.nr }
        holder.questionText.text = question.questionText
        holder.followUpQuestion.text = question.followUpQuestionText
        // Disposing here keeps a recycled holder's earlier subscription from writing typed text
        // into the question it showed before.
        followUpAnswerDisposables.remove(holder)?.dispose()
        holder.followUpQuestionAnswer.setText(question.followUpQuestionAnswer)

        //Manage user filled questionAnswer with rxbinding
        followUpAnswerDisposables[holder] = holder.followUpQuestionAnswer.textChanges().skip(500L, TimeUnit.MILLISECONDS)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val questionModel = getQuestion(position)
                    questionModel?.followUpQuestionAnswer = it.toString()
                }

        if (isQuestionTypeSlider(position)) {
            holder.sliderHolder.show()
            holder.buttonHolder.hide()
            showSlider(position, holder, question, sortedAnswerAlternatives)
        } else {
            holder.sliderHolder.hide()
            holder.buttonHolder.show()
            showButtons(position, holder, question, sortedAnswerAlternatives)
        }
    }

    private fun showButtons(position: Int, holder: ViewHolder, question: QuestionModel,
                            answerAlternatives: List<AnswersAlternativesModel>) {
        // The block starts hidden and is shown again below only when an answer is stored.
        holder.followUpQuestionHolder.hide()
        if (question.answerNumberSelected > 0) {
            val index = answerAlternatives.indexOfFirst {
                it.nr == question.answerNumberSelected
            }
            if (index >= 0) {
                // This fills the slider's value label with the stored answer text even though this
                // row uses buttons.
                holder.answerSliderValue.text = answerAlternatives[index].text
                showFollowUpQuestionIfNeeded(holder, question, answerAlternatives[index].nr)
            }
        }

        // Button i maps to the i-th sorted alternative; buttons beyond the alternative count are
        // hidden.
        listOf(holder.button1, holder.button2, holder.button3, holder.button4)
                .forEachIndexed { i, button ->
                    if (i < answerAlternatives.size) {
                        val answerAlternativesModel = answerAlternatives[i]
                        button.show()
                        button.text = answerAlternativesModel.text
                        button.isChecked = question.answerNumberSelected == answerAlternativesModel.nr
                        if (button.isChecked) {
                            // Binding a row that already has an answer notifies the callback too,
                            // not only user clicks.
                            onValueSelectedCallback.onValueSelected()
                        }
                        button.setOnClickListener {
                            showFollowUpQuestionIfNeeded(holder, question, answerAlternativesModel.nr)
                            getQuestion(position)?.answerNumberSelected = answerAlternativesModel.nr
                            onValueSelectedCallback.onValueSelected()
                        }
                    } else {
                        button.hide()
                    }
                }
    }

    private fun showSlider(
            position: Int, holder: ViewHolder,
            question: QuestionModel,
            answerAlternatives: List<AnswersAlternativesModel>
    ) {
        // Progress values 0 to size - 1 index straight into the sorted alternatives.
        holder.answerSlider.max = answerAlternatives.size - 1
        holder.answerStart.text = answerAlternatives.first().text
        holder.answerEnd.text = answerAlternatives.last().text
        if (question.answerNumberSelected > 0) {
            onValueSelectedCallback.onValueSelected()
        }

        val index = answerAlternatives.indexOfFirst {
            it.nr == question.answerNumberSelected
        }
        if (index >= 0) {
            holder.answerSliderValue.text = answerAlternatives[index].text
            holder.answerSlider.progress = index
            showFollowUpQuestionIfNeeded(holder, question, answerAlternatives[index].nr)
        } else {
            // With no stored answer the slider starts in the middle: for 5 alternatives, 5 / 2.0 =
            // 2.5 truncates to index 2, and 6 alternatives give index 3. Nothing is stored until
            // the user releases the slider.
            holder.answerSliderValue.text =
                    answerAlternatives[(answerAlternatives.size / 2.0).toInt()].text
            holder.answerSlider.progress = (answerAlternatives.size / 2.0).toInt()
            showFollowUpQuestionIfNeeded(holder, question,
                    answerAlternatives[(answerAlternatives.size / 2.0).toInt()].nr)
        }

        holder.answerSlider
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int,
                                                   fromUser: Boolean) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    // The answer is saved only when the drag ends, not on each progress change.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        val answerModel = answerAlternatives[seekBar.progress]
                        holder.answerSliderValue.text = answerModel.text
                        showFollowUpQuestionIfNeeded(holder, question, answerModel.nr)
                        getQuestion(position)?.answerNumberSelected = answerModel.nr
                        onValueSelectedCallback.onValueSelected()
                    }
                })
    }

    fun showFollowUpQuestionIfNeeded(holder: ViewHolder, question: QuestionModel, answerNr: Int) {
        // With threshold 3, answer 2 shows the block if the follow-up text isn't blank, and answer
        // 3 hides it. A null threshold always hides it.
        question.showFollowUpQuestionWhenAnswerLowerThan?.let {
            holder.followUpQuestionHolder.visibility =
                    if (answerNr < it && question.followUpQuestionText.isNotBlank()) View.VISIBLE
                    else View.GONE
        } ?: holder.followUpQuestionHolder.hide()
    }

    /**
     * Implemented by the owner to react when an answer is chosen or found already chosen during
     * binding.
     */
    interface OnValueSelectedCallback {
        fun onValueSelected()
    }
}
