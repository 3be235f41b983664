/*
 * Maps the survey_fragment layout onto typed final fields: toolbar and divider, a ViewPager2 with
 * a page indicator, previous and next buttons, a progress bar, and loading and completion
 * containers. Callers either inflate, which builds the tree and then calls bind, or call bind
 * directly on a tree inflated elsewhere. bind resolves the twelve required children in a fixed
 * order and stops at the first one that is absent. Because the constructor is private and only
 * bind calls it, an instance is created only when all twelve views were found.
 */
package welvenex.feature.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

import welvenex.feature.survey.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class SurveyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrev;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final MaterialProgressBar nextProgress;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 questionViewpager;

  @NonNull
  public final ConstraintLayout surveyDone;

  @NonNull
  public final AppCompatImageView surveyDoneImage;

  @NonNull
  public final AppCompatTextView surveyDoneText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so whatever widget class the layout uses for this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private, so field values can only come from the lookups in bind, never from arbitrary views.
   */
  private SurveyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnPrev, @NonNull ConstraintLayout loadingHolder,
      @NonNull MaterialProgressBar nextProgress, @NonNull PageIndicatorView pageIndicator,
      @NonNull ViewPager2 questionViewpager, @NonNull ConstraintLayout surveyDone,
      @NonNull AppCompatImageView surveyDoneImage, @NonNull AppCompatTextView surveyDoneText,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.loadingHolder = loadingHolder;
    this.nextProgress = nextProgress;
    this.pageIndicator = pageIndicator;
    this.questionViewpager = questionViewpager;
    this.surveyDone = surveyDone;
    this.surveyDoneImage = surveyDoneImage;
    this.surveyDoneText = surveyDoneText;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding to it happens in
    // the next step and throws if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths give the same lookup checks
    // and errors.
    return bind(root);
  }

  @NonNull
  public static SurveyFragmentBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      MaterialButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.next_progress;
      MaterialProgressBar nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.question_viewpager;
      ViewPager2 questionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (questionViewpager == null) {
        break missingId;
      }

      id = R.id.survey_done;
      ConstraintLayout surveyDone = ViewBindings.findChildViewById(rootView, id);
      if (surveyDone == null) {
        break missingId;
      }

      id = R.id.survey_done_image;
      AppCompatImageView surveyDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (surveyDoneImage == null) {
        break missingId;
      }

      id = R.id.survey_done_text;
      AppCompatTextView surveyDoneText = ViewBindings.findChildViewById(rootView, id);
      if (surveyDoneText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong class throws
      // ClassCastException here instead of the missing-view error.
      return new SurveyFragmentBinding((ConstraintLayout) rootView, bottomBar, btnNext, btnPrev,
          loadingHolder, nextProgress, pageIndicator, questionViewpager, surveyDone,
          surveyDoneImage, surveyDoneText, toolbar, toolbarDivider);
    }
    // Reached only through a break, with id still set to the lookup that found nothing;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
