/*
 * Binds the scanner layout: a ConstraintLayout root plus five required children, which are the
 * settings button, the missing-permissions panel, the toolbar, the tooltip text and the
 * view-finder frame. inflate builds the layout and passes it to bind. bind finds each child by id
 * in a fixed order, stops at the first one missing, and throws with that id's resource name. As a
 * result, every public field is non-null once a binding exists.
 */
package com.welvenex.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvenex.scanner.R;

/**
 * View binding class for view R.layout.fragment_scanner
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton appSettings;

  @NonNull
  public final ConstraintLayout missingPermissions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final FrameLayout viewFinder;

  /**
   * Only bind calls this, after every child has been found, so none of the arguments is ever null.
   */
  private FragmentScannerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton appSettings, @NonNull ConstraintLayout missingPermissions, @NonNull Toolbar toolbar, @NonNull TextView tooltip, @NonNull FrameLayout viewFinder) {
    this.rootView = rootView;
    this.appSettings = appSettings;
    this.missingPermissions = missingPermissions;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when asked. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out, it names the
    // child that was missing.
    missingId: {
      // The lookups run in field order. A layout missing both appSettings and toolbar reports only
      // appSettings.
      id = R.id.appSettings;
      MaterialButton appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.missingPermissions;
      ConstraintLayout missingPermissions = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      FrameLayout viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new FragmentScannerBinding((ConstraintLayout) rootView, appSettings, missingPermissions, toolbar, tooltip, viewFinder);
    }
    // Converts the failed id to its resource name, which is included in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
