/*
 * Maps the survey_question_view layout onto typed final fields for one question screen. These are
 * a text view, a RadioGroup and four radio buttons, a seek bar with three text labels, and a
 * text-input field with its layout and holder. inflate builds the tree from the layout and calls
 * bind, and bind can also wrap a tree inflated elsewhere. bind checks the sixteen required
 * children one at a time, in the same order the fields are declared, and throws on the first that
 * is absent. The root must be a NestedScrollView, which getRoot returns.
 */
package welvenex.feature.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welvenex.feature.survey.R;

public final class SurveyQuestionViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout answerTypesHolder;

  /**
   * A required field, looked up by its own id independently of the four radio button fields below.
   */
  @NonNull
  public final RadioGroup buttonHolder;

  @NonNull
  public final TextView followUpQuestion;

  /**
   * The edit text and its TextInputLayout are separate required fields, so bind fails if the
   * layout drops either id, even though the edit text is usually nested in the layout.
   */
  @NonNull
  public final TextInputEditText followUpQuestionAnswer;

  @NonNull
  public final TextInputLayout followUpQuestionAnswerHolder;

  @NonNull
  public final ConstraintLayout followUpQuestionHolder;

  /**
   * The seek bar and its start, end and value labels are four separate lookups; removing any of
   * them from the layout makes bind throw, not just the slider itself.
   */
  @NonNull
  public final AppCompatSeekBar questionAnswerSlider;

  @NonNull
  public final TextView questionAnswerSliderEnd;

  @NonNull
  public final TextView questionAnswerSliderStart;

  @NonNull
  public final TextView questionAnswerSliderValue;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ConstraintLayout sliderHolder;

  /**
   * The four radio buttons are fixed fields, so a layout offering fewer options must still contain
   * all four ids or bind throws.
   */
  @NonNull
  public final AppCompatRadioButton surveyAnswerAlernativeBtn1;

  @NonNull
  public final AppCompatRadioButton surveyAnswerAlernativeBtn2;

  @NonNull
  public final AppCompatRadioButton surveyAnswerAlernativeBtn3;

  @NonNull
  public final AppCompatRadioButton surveyAnswerAlernativeBtn4;

  /**
   * Private, so every field is set once from bind's lookups and never reassigned, since all are
   * final.
   */
  private SurveyQuestionViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout answerTypesHolder, @NonNull RadioGroup buttonHolder,
      @NonNull TextView followUpQuestion, @NonNull TextInputEditText followUpQuestionAnswer,
      @NonNull TextInputLayout followUpQuestionAnswerHolder,
      @NonNull ConstraintLayout followUpQuestionHolder,
      @NonNull AppCompatSeekBar questionAnswerSlider, @NonNull TextView questionAnswerSliderEnd,
      @NonNull TextView questionAnswerSliderStart, @NonNull TextView questionAnswerSliderValue,
      @NonNull TextView questionText, @NonNull ConstraintLayout sliderHolder,
      @NonNull AppCompatRadioButton surveyAnswerAlernativeBtn1,
      @NonNull AppCompatRadioButton surveyAnswerAlernativeBtn2,
      @NonNull AppCompatRadioButton surveyAnswerAlernativeBtn3,
      @NonNull AppCompatRadioButton surveyAnswerAlernativeBtn4) {
    this.rootView = rootView;
    this.answerTypesHolder = answerTypesHolder;
    this.buttonHolder = buttonHolder;
    this.followUpQuestion = followUpQuestion;
    this.followUpQuestionAnswer = followUpQuestionAnswer;
    this.followUpQuestionAnswerHolder = followUpQuestionAnswerHolder;
    this.followUpQuestionHolder = followUpQuestionHolder;
    this.questionAnswerSlider = questionAnswerSlider;
    this.questionAnswerSliderEnd = questionAnswerSliderEnd;
    this.questionAnswerSliderStart = questionAnswerSliderStart;
    this.questionAnswerSliderValue = questionAnswerSliderValue;
    this.questionText = questionText;
    this.sliderHolder = sliderHolder;
    this.surveyAnswerAlernativeBtn1 = surveyAnswerAlernativeBtn1;
    this.surveyAnswerAlernativeBtn2 = surveyAnswerAlernativeBtn2;
    this.surveyAnswerAlernativeBtn3 = surveyAnswerAlernativeBtn3;
    this.surveyAnswerAlernativeBtn4 = surveyAnswerAlernativeBtn4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // attachment is left to the check below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.survey_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind is used whether the tree was attached or not, so both inflate paths share one
    // set of lookup checks.
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionViewBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.answerTypesHolder;
      ConstraintLayout answerTypesHolder = ViewBindings.findChildViewById(rootView, id);
      if (answerTypesHolder == null) {
        break missingId;
      }

      id = R.id.buttonHolder;
      RadioGroup buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.followUpQuestion;
      TextView followUpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (followUpQuestion == null) {
        break missingId;
      }

      id = R.id.followUpQuestionAnswer;
      TextInputEditText followUpQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (followUpQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.followUpQuestionAnswerHolder;
      TextInputLayout followUpQuestionAnswerHolder = ViewBindings.findChildViewById(rootView, id);
      if (followUpQuestionAnswerHolder == null) {
        break missingId;
      }

      id = R.id.followUpQuestionHolder;
      ConstraintLayout followUpQuestionHolder = ViewBindings.findChildViewById(rootView, id);
      if (followUpQuestionHolder == null) {
        break missingId;
      }

      id = R.id.question_answer_slider;
      AppCompatSeekBar questionAnswerSlider = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerSlider == null) {
        break missingId;
      }

      id = R.id.question_answer_slider_end;
      TextView questionAnswerSliderEnd = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerSliderEnd == null) {
        break missingId;
      }

      id = R.id.question_answer_slider_start;
      TextView questionAnswerSliderStart = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerSliderStart == null) {
        break missingId;
      }

      id = R.id.question_answer_slider_value;
      TextView questionAnswerSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerSliderValue == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.sliderHolder;
      ConstraintLayout sliderHolder = ViewBindings.findChildViewById(rootView, id);
      if (sliderHolder == null) {
        break missingId;
      }

      // The button ids are matched exactly as spelled in the layout resource, so renaming them
      // there without changing these references breaks the build instead of failing at run time.
      id = R.id.survey_answer_alernative_btn1;
      AppCompatRadioButton surveyAnswerAlernativeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswerAlernativeBtn1 == null) {
        break missingId;
      }

      id = R.id.survey_answer_alernative_btn2;
      AppCompatRadioButton surveyAnswerAlernativeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswerAlernativeBtn2 == null) {
        break missingId;
      }

      id = R.id.survey_answer_alernative_btn3;
      AppCompatRadioButton surveyAnswerAlernativeBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswerAlernativeBtn3 == null) {
        break missingId;
      }

      id = R.id.survey_answer_alernative_btn4;
      AppCompatRadioButton surveyAnswerAlernativeBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswerAlernativeBtn4 == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException here rather than the missing-view error.
      return new SurveyQuestionViewBinding((NestedScrollView) rootView, answerTypesHolder,
          buttonHolder, followUpQuestion, followUpQuestionAnswer, followUpQuestionAnswerHolder,
          followUpQuestionHolder, questionAnswerSlider, questionAnswerSliderEnd,
          questionAnswerSliderStart, questionAnswerSliderValue, questionText, sliderHolder,
          surveyAnswerAlernativeBtn1, surveyAnswerAlernativeBtn2, surveyAnswerAlernativeBtn3,
          surveyAnswerAlernativeBtn4);
    }
    // Only reached through a break; getResourceName gives the package:type/entry form of the id
    // that was not found, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
