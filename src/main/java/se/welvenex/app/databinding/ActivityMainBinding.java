/*
 * Binds the activity_main layout: the confetti view, the current-orders button, the splash include
 * wrapped in LayoutSplashBinding, and the bottom navigation. bind looks them up in that order
 * below the given root and throws on the first one it cannot find, naming its resource. The
 * inflate overloads inflate the layout and pass the root on to bind. The root must be a
 * ConstraintLayout for the final cast.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import nl.dionsegijn.konfetti.KonfettiView;
import welvenex.feature.preorder.view.OrdersButton;

import se.welvenex.app.R;

/**
 * Binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final OrdersButton currentOrders;

  @NonNull
  public final LayoutSplashBinding layoutSplashView;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull KonfettiView confetti, @NonNull OrdersButton currentOrders, @NonNull LayoutSplashBinding layoutSplashView, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.currentOrders = currentOrders;
    this.layoutSplashView = layoutSplashView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation; adding to it happens
    // afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.currentOrders;
      OrdersButton currentOrders = ViewBindings.findChildViewById(rootView, id);
      if (currentOrders == null) {
        break missingId;
      }

      id = R.id.layoutSplashView;
      View layoutSplashView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashView == null) {
        break missingId;
      }
      // The splash include is bound as soon as it is found, before navigation is checked, so a
      // layout missing navigation still fails after LayoutSplashBinding.bind has run.
      LayoutSplashBinding binding_layoutSplashView = LayoutSplashBinding.bind(layoutSplashView);

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, confetti, currentOrders, binding_layoutSplashView, navigation);
    }
    // getResourceName turns the failing id into its full package:type/name text, for example one
    // ending in id/navigation, and the NullPointerException message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
