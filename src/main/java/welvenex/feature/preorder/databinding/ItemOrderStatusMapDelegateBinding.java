/*
 * Binds the item_order_status_map_delegate layout and exposes an icon, a text label, a MapView and
 * a MaterialCardView from a ConstraintLayout root. inflate builds the tree, optionally under a
 * parent, and passes it to bind. bind resolves the four children by id in a fixed order and throws
 * a NullPointerException naming the first one missing. Only view references are held here; no
 * MapView lifecycle calls are made in this file.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ItemOrderStatusMapDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  /**
   * A MapView shows nothing until its owner forwards lifecycle calls such as onCreate and onResume
   * to it, and this binding only stores the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView mapViewCard;

  private ItemOrderStatusMapDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label,
      @NonNull MapView mapView, @NonNull MaterialCardView mapViewCard) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.mapView = mapView;
    this.mapViewCard = mapViewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusMapDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusMapDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching, so the root given to bind is the
    // inflated ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.item_order_status_map_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusMapDelegateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Assigning the generic lookup result to MapView casts it, so a view of another class with
      // this id throws a ClassCastException here rather than being reported as missing.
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

      // The unchecked cast means the layout root must be a ConstraintLayout.
      return new ItemOrderStatusMapDelegateBinding((ConstraintLayout) rootView, icon, label, mapView,
          mapViewCard);
    }
    // Only the first missing id is reported. For example, with mapView and mapViewCard both
    // absent, the message names mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
