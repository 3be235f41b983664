/*
 * Binds the login video background layout: inflate creates login_video_background, optionally
 * attaches it to a parent and calls bind. bind finds the MutedVideoView and a TextView under the
 * RelativeLayout root. Both children are required, and a missing one makes bind throw instead of
 * returning a binding.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.ui.view.MutedVideoView;

import se.welvenex.app.R;

public final class LoginVideoBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MutedVideoView loginVideo;

  @NonNull
  public final TextView textView3;

  private LoginVideoBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull MutedVideoView loginVideo, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.loginVideo = loginVideo;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent. Attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.login_video_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginVideoBackgroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order login_video, then textView3, and id keeps the last one tried. The
    // message after a break therefore names the first absent view.
    missingId: {
      id = R.id.login_video;
      MutedVideoView loginVideo = ViewBindings.findChildViewById(rootView, id);
      if (loginVideo == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new LoginVideoBackgroundBinding((RelativeLayout) rootView, loginVideo, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
