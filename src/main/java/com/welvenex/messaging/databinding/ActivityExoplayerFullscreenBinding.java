/*
 * Binds the fullscreen video screen from R.layout.activity_exoplayer_fullscreen: a RelativeLayout
 * root, exposed as content, containing a StyledPlayerView. inflate builds the tree and passes it
 * to bind. bind casts the root and requires the player view with id video_view, throwing with its
 * resource name otherwise.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.messaging.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityExoplayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final StyledPlayerView videoView;

  private ActivityExoplayerFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.content = content;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoplayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoplayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; it is added below only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exoplayer_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoplayerFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout root = (RelativeLayout) rootView;

      // The field videoView maps to resource id video_view; a missing view reports that resource
      // name, not the field name.
      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityExoplayerFullscreenBinding((RelativeLayout) rootView, root, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
