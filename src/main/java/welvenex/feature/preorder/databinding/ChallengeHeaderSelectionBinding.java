/*
 * Binds R.layout.challenge_header_selection, a ConstraintLayout root holding three highlighter
 * views and two AppCompatTextViews. The inflate overloads create the tree and pass it to bind,
 * which looks up all five children in a fixed order. Any missing child aborts the whole bind with
 * a NullPointerException naming that id, so a built instance always has every field non-null.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.challenge_header_selection
 */
public final class ChallengeHeaderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three highlighter fields are typed as plain View, so any view type with that id is
   * accepted.
   */
  @NonNull
  public final View highlighter;

  @NonNull
  public final View highlighter1;

  @NonNull
  public final View highlighterBelow;

  @NonNull
  public final AppCompatTextView tvMainMenuSectionName;

  @NonNull
  public final AppCompatTextView tvMainMenuSectionNameCompleted;

  private ChallengeHeaderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View highlighter, @NonNull View highlighter1, @NonNull View highlighterBelow,
      @NonNull AppCompatTextView tvMainMenuSectionName,
      @NonNull AppCompatTextView tvMainMenuSectionNameCompleted) {
    this.rootView = rootView;
    this.highlighter = highlighter;
    this.highlighter1 = highlighter1;
    this.highlighterBelow = highlighterBelow;
    this.tvMainMenuSectionName = tvMainMenuSectionName;
    this.tvMainMenuSectionNameCompleted = tvMainMenuSectionNameCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeHeaderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeHeaderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.challenge_header_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeHeaderSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still holding the lookup that
    // failed; lookups after the first missing view are never tried.
    missingId: {
      id = R.id.highlighter;
      View highlighter = ViewBindings.findChildViewById(rootView, id);
      if (highlighter == null) {
        break missingId;
      }

      id = R.id.highlighter1;
      View highlighter1 = ViewBindings.findChildViewById(rootView, id);
      if (highlighter1 == null) {
        break missingId;
      }

      id = R.id.highlighterBelow;
      View highlighterBelow = ViewBindings.findChildViewById(rootView, id);
      if (highlighterBelow == null) {
        break missingId;
      }

      id = R.id.tvMainMenuSectionName;
      // The variable's declared type fixes the type findChildViewById returns, so a view with this
      // id that is not an AppCompatTextView throws ClassCastException instead of being reported as
      // missing.
      AppCompatTextView tvMainMenuSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuSectionName == null) {
        break missingId;
      }

      id = R.id.tvMainMenuSectionNameCompleted;
      AppCompatTextView tvMainMenuSectionNameCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuSectionNameCompleted == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ChallengeHeaderSelectionBinding((ConstraintLayout) rootView, highlighter,
          highlighter1, highlighterBelow, tvMainMenuSectionName, tvMainMenuSectionNameCompleted);
    }
    // For example, if highlighter and highlighter1 are found but highlighterBelow is not, id is
    // R.id.highlighterBelow and getResourceName returns its package:id/highlighterBelow form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
