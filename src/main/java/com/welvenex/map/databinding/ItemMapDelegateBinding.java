/*
 * Binds the item_map_delegate layout, a ConstraintLayout holding a Google Maps MapView inside a
 * Material card. inflate creates the item and bind finds the map and the card by ID, throwing with
 * the name of the first missing one.
 */
package com.welvenex.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.map.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

public final class ItemMapDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held here; nothing in this binding calls MapView lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView mapViewCard;

  private ItemMapDelegateBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull MaterialCardView mapViewCard) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.mapViewCard = mapViewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_map_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDelegateBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the exception after a break names it.
    int id;
    missingId: {
      // mapView is resolved before mapViewCard, so a layout lacking both reports mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewCard;
      MaterialCardView mapViewCard = ViewBindings.findChildViewById(rootView, id);
      if (mapViewCard == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast throws for anything other than a
      // ConstraintLayout.
      return new ItemMapDelegateBinding((ConstraintLayout) rootView, mapView, mapViewCard);
    }
    // Turns the missing numeric ID into its resource name, one ending in id/mapViewCard when only
    // the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
