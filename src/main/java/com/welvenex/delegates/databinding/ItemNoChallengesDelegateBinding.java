/*
 * Binds the item_no_challenges_delegate layout: a ConstraintLayout root with an image, a nested
 * ConstraintLayout section, a page-indicator image and three text views. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also be called on its own with an
 * already inflated view. bind walks the six ids in order and returns a holder only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemNoChallengesDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrderReady;

  @NonNull
  public final ConstraintLayout noChallengesSection;

  @NonNull
  public final ImageView pageIndicator;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ItemNoChallengesDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderReady, @NonNull ConstraintLayout noChallengesSection,
      @NonNull ImageView pageIndicator, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivOrderReady = ivOrderReady;
    this.noChallengesSection = noChallengesSection;
    this.pageIndicator = pageIndicator;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoChallengesDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, a combination that never touches
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoChallengesDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_challenges_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoChallengesDelegateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Six lookups share this block. Each sets id before searching, so one error path serves them
    // all: if everything up to title is present but tvDescription is missing, id equals
    // R.id.tvDescription when the break lands below.
    missingId: {
      id = R.id.ivOrderReady;
      AppCompatImageView ivOrderReady = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReady == null) {
        break missingId;
      }

      id = R.id.noChallengesSection;
      ConstraintLayout noChallengesSection = ViewBindings.findChildViewById(rootView, id);
      if (noChallengesSection == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // pageIndicator is a plain ImageView while ivOrderReady is an AppCompatImageView. The cast
      // on assignment checks the widget class the layout declares for each id.
      ImageView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemNoChallengesDelegateBinding((ConstraintLayout) rootView, ivOrderReady,
          noChallengesSection, pageIndicator, title, tvDescription, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
