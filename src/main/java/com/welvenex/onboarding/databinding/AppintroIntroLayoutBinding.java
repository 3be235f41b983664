/*
 * Binds the main intro screen layout: a RelativeLayout root holding a view pager, back, skip, next
 * and done buttons, an indicator container and bottom bar views. Both inflate overloads build the
 * layout detached and pass its root to bind. bind looks up all nine child views in declaration
 * order, and the first miss aborts with an exception naming that ID. Only when every lookup
 * succeeds is the root cast and the binding constructed. Callers then reach views through the
 * public fields and the root through getRoot.
 */
package com.welvenex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.onboarding.R;
import com.github.appintro.internal.AppIntroViewPager;
import com.google.android.material.button.MaterialButton;

public final class AppintroIntroLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the narrower type without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView bottomSeparator;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final AppIntroViewPager viewPager;

  private AppintroIntroLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout bottom, @NonNull FrameLayout bottomContainer,
      @NonNull TextView bottomSeparator, @NonNull MaterialButton done,
      @NonNull FrameLayout indicatorContainer, @NonNull MaterialButton next,
      @NonNull MaterialButton skip, @NonNull AppIntroViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.bottomContainer = bottomContainer;
    this.bottomSeparator = bottomSeparator;
    this.done = done;
    this.indicatorContainer = indicatorContainer;
    this.next = next;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppintroIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppintroIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params, and any requested
    // attachment is done by the explicit addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appintro_intro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppintroIntroLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Lookups run in the order back, bottom, bottomContainer, bottom_separator, done,
    // indicator_container, next, skip, view_pager. If several views are absent, the exception
    // names the earliest, so a layout lacking both skip and done reports done.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      TextView bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AppIntroViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException only once all nine views were found.
      return new AppintroIntroLayoutBinding((RelativeLayout) rootView, back, bottom, bottomContainer,
          bottomSeparator, done, indicatorContainer, next, skip, viewPager);
    }
    // getResourceName returns a package:type/entry string, so a missing skip button gives a
    // message ending in com.welvenex.onboarding:id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
