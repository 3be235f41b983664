/*
 * Binds the views of the fragment_video_message layout into one object: a player view, a frame, a
 * web view wrapper, a button, a scroll view, text views and an included toolbar. The inflate
 * overloads both inflate the layout without attaching it, add it to the parent only on request,
 * and then pass the root to bind. bind fetches each required child by id in a fixed order and
 * stops at the first one that is absent, reporting that id by name. Because the constructor is
 * private and only bind calls it, every instance has all of its fields filled.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationTwoBinding;
import com.welvenex.messaging.R;
import com.welvenex.messaging.buttons.MyMessageButton;
import com.welvenex.webwrapper.WebViewWrapper;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentVideoMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also stored as parentFragmentVideoMessage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own MyMessageButton, so the layout must declare that class, or a
   * subclass, under btn_my_message for bind to succeed.
   */
  @NonNull
  public final MyMessageButton btnMyMessage;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutRegularText;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final ConstraintLayout parentFragmentVideoMessage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores the toolbar child's binding object, not the raw view, so the views inside the included
   * toolbar are reached through this field.
   */
  @NonNull
  public final LayoutEhToolbarNoElevationTwoBinding toolbarHolder;

  @NonNull
  public final AppCompatTextView txtBody;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * A StyledPlayerView from the ExoPlayer UI library; the binding only holds the view and does not
   * create or attach any player.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final FrameLayout videoViewYoutube;

  /**
   * Typed as WebViewWrapper, so the view under web_view_html must be that class; a plain WebView
   * there would fail the cast inside bind.
   */
  @NonNull
  public final WebViewWrapper webViewHtml;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentVideoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyMessageButton btnMyMessage, @NonNull FrameLayout layoutHeader,
      @NonNull ConstraintLayout layoutRegularText, @NonNull ConstraintLayout loadingHolder,
      @NonNull ConstraintLayout parentFragmentVideoMessage, @NonNull ScrollView scrollView,
      @NonNull LayoutEhToolbarNoElevationTwoBinding toolbarHolder,
      @NonNull AppCompatTextView txtBody, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtTitle, @NonNull StyledPlayerView videoView,
      @NonNull FrameLayout videoViewYoutube, @NonNull WebViewWrapper webViewHtml) {
    this.rootView = rootView;
    this.btnMyMessage = btnMyMessage;
    this.layoutHeader = layoutHeader;
    this.layoutRegularText = layoutRegularText;
    this.loadingHolder = loadingHolder;
    this.parentFragmentVideoMessage = parentFragmentVideoMessage;
    this.scrollView = scrollView;
    this.toolbarHolder = toolbarHolder;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.videoView = videoView;
    this.videoViewYoutube = videoViewYoutube;
    this.webViewHtml = webViewHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; when attachToParent is true the
    // root is added explicitly, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMessageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's id, so the code
    // after the block can name it. For example, if scroll_view is missing, the exception names
    // R.id.scrollView, and toolbarHolder, the text views and the video views are not checked.
    missingId: {
      id = R.id.btn_my_message;
      // Returns null when no view with this id exists under the root; a view of the wrong type
      // throws ClassCastException at this assignment.
      MyMessageButton btnMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMessage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_regular_text;
      ConstraintLayout layoutRegularText = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularText == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // The root doubles as this field; the cast throws ClassCastException when the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout parentFragmentVideoMessage = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      // Fetched as a plain View because it is only handed to the included layout's bind, which
      // receives it as its root.
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // Errors raised by the toolbar binding's own bind pass through this method unchanged.
      LayoutEhToolbarNoElevationTwoBinding binding_toolbarHolder = LayoutEhToolbarNoElevationTwoBinding.bind(toolbarHolder);

      id = R.id.txt_body;
      AppCompatTextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_youtube;
      FrameLayout videoViewYoutube = ViewBindings.findChildViewById(rootView, id);
      if (videoViewYoutube == null) {
        break missingId;
      }

      id = R.id.web_view_html;
      WebViewWrapper webViewHtml = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtml == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and
      // parentFragmentVideoMessage refer to one object.
      return new FragmentVideoMessageBinding((ConstraintLayout) rootView, btnMyMessage, layoutHeader,
          layoutRegularText, loadingHolder, parentFragmentVideoMessage, scrollView,
          binding_toolbarHolder, txtBody, txtDate, txtTitle, videoView, videoViewYoutube,
          webViewHtml);
    }
    // Converts the numeric id into its resource name so the message is readable; getResourceName
    // throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
