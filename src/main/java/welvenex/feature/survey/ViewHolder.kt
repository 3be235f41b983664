/*
 * Holds the views of one survey question row for a RecyclerView adapter. kotterknife binds each
 * view by id the first time it is used, and throws if the row's layout has no such id. A row has
 * three answer groups: radio buttons, a slider, and a follow-up question with a text answer. Each
 * group sits inside its own holder view.
 */
package welvenex.feature.survey

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import kotterknife.bindView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Container views that wrap the button, slider and follow-up groups.
     */
    val buttonHolder by bindView<View>(R.id.buttonHolder)
    val sliderHolder by bindView<View>(R.id.sliderHolder)
    val followUpQuestionHolder by bindView<View>(R.id.followUpQuestionHolder)

    val questionText by bindView<TextView>(R.id.question_text)
    val answerSlider by bindView<SeekBar>(R.id.question_answer_slider)
    /**
     * These show the slider's current value and the texts at its start and end.
     */
    val answerSliderValue by bindView<TextView>(R.id.question_answer_slider_value)
    val answerStart by bindView<TextView>(R.id.question_answer_slider_start)
    val answerEnd by bindView<TextView>(R.id.question_answer_slider_end)
    val followUpQuestion by bindView<TextView>(R.id.followUpQuestion)
    val followUpQuestionAnswer by bindView<TextInputEditText>(R.id.followUpQuestionAnswer)

    /**
     * Four radio buttons for the choice answers. Their ids use the spelling "alernative", as it
     * stands in R.id.
     */
    val button1 by bindView<AppCompatRadioButton>(R.id.survey_answer_alernative_btn1)
    val button2 by bindView<AppCompatRadioButton>(R.id.survey_answer_alernative_btn2)
    val button3 by bindView<AppCompatRadioButton>(R.id.survey_answer_alernative_btn3)
    val button4 by bindView<AppCompatRadioButton>(R.id.survey_answer_alernative_btn4)
}
