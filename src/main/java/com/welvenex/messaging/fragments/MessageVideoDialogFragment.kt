/*
 * Shows one in-app message in a full-screen dialog with a video, its date, title and body, and an
 * optional call-to-action button that opens a web view. When the view is created, it resolves the
 * message key, chooses which toolbar to use, asks the shared view model for the message and marks
 * the message as read. When the request emits, the video, texts and button are built from the view
 * model's latestMessage, not from the emitted value. The ExoPlayer field is the only player state
 * kept across calls. It is paused in onPause, released in onDestroy and replaced whenever the
 * video view is rebuilt, including after a fullscreen result arrives through onActivityResult.
 */
package com.welvenex.messaging.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.welvenex.common.ui.FullscreenDialogBase
import com.welvenex.messaging.R
import com.welvenex.messaging.databinding.FragmentVideoMessageBinding
import com.welvenex.messaging.util.onVideoPlayerFullscreenResult
import com.welvenex.messaging.util.setupWithFullscreenOnclickListener
import com.welvenex.messaging.util.startVideoPlayerFullscreenForResult
import com.welvenex.messaging.util.tryToRedirect
import com.welvenex.messaging.util.buildVideoPlayer
import com.welvenex.messaging.util.getYouTubeId
import com.welvenex.messaging.util.isYouTube
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.usecases.messaging.models.InAppMessageModel
import welvenex.core.usecases.messaging.models.getBodyText
import welvenex.core.usecases.messaging.models.getVideoUrl
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MessageVideoDialogFragment : FullscreenDialogBase(R.layout.fragment_video_message) {
    /**
     * Scoped to the hosting activity, so latestMessages and latestMessage are the same data other
     * fragments in that activity see.
     */
    private val messagingViewModel by sharedViewModel<MessagingViewModel>()
    private val eventLogger: EventLogger by inject()

    private val screenTracker: ScreenTracker by inject()
    /**
     * Read once, lazily. It is false when there is no activity or no such extra. It decides which
     * toolbar is used and whether the YouTube player shows its fullscreen button.
     */
    private val isFromInboxFragment by lazy {
        activity?.intent?.getBooleanExtra("is_from_inbox_fragment", false) ?: false
    }

    /**
     * Set only for non-YouTube videos, so it stays null while a YouTube message is shown.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private var _binding: FragmentVideoMessageBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var webViewBackBtn: AppCompatImageButton? = null
    private var toolbar: Toolbar? = null
    private var parentFragmentVideoMessage: ConstraintLayout? = null

    companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"

        /**
         * Puts the key in the arguments, where onViewCreated looks first before falling back to
         * the activity intent.
         */
        fun getInstance(messageKey: String): MessageVideoDialogFragment {
            val arguments = bundleOf(MESSAGE_KEY to messageKey)
            return MessageVideoDialogFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onAction(action: AdapterDelegateAction) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class result is ignored; the inflated binding root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentVideoMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        webViewBackBtn = view.findViewById(R.id.img_close_btn)
        parentFragmentVideoMessage = view.findViewById(R.id.parent_fragment_video_message)

        // Resolve the message key from the arguments or the hosting activity's intent
        val key =
            (arguments?.getString(MESSAGE_KEY) ?: activity?.intent?.getStringExtra("selected_message_key")) ?: ""

        binding.toolbarHolder.paddingHolder.run {
            // The callback writes the top inset it receives into the holder's top padding, so the
            // toolbar clears the status bar.
            withTopInset(view) { top -> topPadding = top }
        }

        // make sure correct toolbar is set depending where the fragment is populated.
        if (isFromInboxFragment) {
            hideTakeOverToolbar()
            // The title is null until latestMessages contains a message with this key.
            toolbar?.title = messagingViewModel.latestMessages.firstOrNull { it.inAppMessageKey == key }?.title
            // let the web view handle back navigation first
            toolbar?.setNavigationOnClickListener {
                if (!binding.webViewHtml.onBackPressed()) activity?.onBackPressed()
            }
        } else {
            // Outside the inbox, the padded toolbar is hidden and the close button takes over back
            // handling.
            hideOriginalToolbar()
            webViewBackBtn?.setOnClickListener {
                // The web view is asked to go back once; the dialog is dismissed only when the
                // web view reports it could not go back.
                if (!binding.webViewHtml.onBackPressed()) dismiss()
            }
        }

        // The message is marked as read right away, without waiting for the fetch to succeed.
        fetchMessage(key)
        messagingViewModel.markMessageAsRead(key)
    }

    private fun fetchMessage(key: String) {
        showLceLoading()

        // The subscription is disposed on ON_DESTROY, so neither callback can touch the binding
        // after the fragment is destroyed. The success lambda ignores the emitted model.
        messagingViewModel.getMessage1(key)
            .`as`(
                AutoDispose.autoDisposable<InAppMessageModel>(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(
                {
                    buildVideoView()
                    setupClickToActionButton(key)
                    showLceContent()
                },
                ::showLceError
            )
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    override fun onPause() {
        // Pausing before super stops playback while the fragment is not in the foreground. The
        // player itself is kept until onDestroy.
        exoPlayer?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The current player is released here; a rebuilt video view releases the previous one
        // before creating its own.
        exoPlayer?.release()
        super.onDestroy()
    }

    private fun showLceLoading() {
        binding.loadingHolder.show()
    }

    private fun showLceContent() {
        binding.loadingHolder.hide()
    }

    private fun showLceError(throwable: Throwable) {
        // Only the spinner is hidden on failure; the rest of the content is left as it was.
        binding.loadingHolder.hide()
        showError(throwable)
    }

    private fun showWebViewContent() {
        // Swaps the scrolled message content for the web view, which is what the back handlers in
        // onViewCreated then ask to go back.
        binding.scrollView.hide()
        binding.webViewHtml.show()
    }

    private fun hideOriginalToolbar() {
        binding.toolbarHolder.paddingHolder.hide()
    }

    private fun startFullscreenVideo(currentPosition: Long) {
        // Uses the view model's current message URL, so the fullscreen player plays whatever
        // latestMessage holds at click time.
        startVideoPlayerFullscreenForResult(messagingViewModel.latestMessage.getVideoUrl(), currentPosition)
    }

    /**
     * videoProgress defaults to 0, which gives a fresh start. A fullscreen result passes a nonzero
     * position to resume from.
     */
    private fun buildVideoView(videoProgress: Long = 0L) {
        val message = messagingViewModel.latestMessage
        if (message.getVideoUrl().isYouTube()) {
            binding.videoViewYoutube.show()
            binding.videoView.hide()

            // Inject empty YouTubePlayerSupportFragmentX to display a player in.
            val playerFragment = YouTubePlayerSupportFragmentX.newInstance()
            playerFragment.initialize(message.getVideoUrl(),
                object : YouTubePlayer.OnInitializedListener {
                    override fun onInitializationSuccess(
                        provider: YouTubePlayer.Provider,
                        youTubePlayer: YouTubePlayer?,
                        wasRestored: Boolean
                    ) {
                        youTubePlayer?.run {
                            setFullscreen(false)
                            // The fullscreen button appears only when the dialog was opened from
                            // the inbox.
                            setShowFullscreenButton(isFromInboxFragment)
                            // The player is cued with the id taken from the URL and then told to
                            // play.
                            cueVideo(message.getVideoUrl().getYouTubeId())
                            play()
                        }
                    }

                    override fun onInitializationFailure(
                        provider: YouTubePlayer.Provider,
                        errorReason: YouTubeInitializationResult
                    ) {
                        showError()
                    }
                }
            )

            // Replace, rather than add, means a rebuild swaps out the previous player fragment
            // instead of stacking another one.
            childFragmentManager.beginTransaction().replace(
                R.id.video_view_youtube,
                playerFragment
            ).commit()
        } else {
            binding.videoViewYoutube.hide()
            binding.videoView.show()

            // The old player is released before the new one is assigned, so at most one ExoPlayer
            // is held.
            exoPlayer?.release()
            // The third argument is derived from the progress. For example, 0 gives false and
            // 15000 gives true.
            exoPlayer = requireContext().buildVideoPlayer(
                message.getVideoUrl(),
                videoProgress,
                videoProgress > 0L
            ).also { player ->
                binding.videoView.setupWithFullscreenOnclickListener(player) {
                    player.pause()
                    // The position is read after pausing, so the fullscreen player receives the
                    // frame the user stopped on.
                    startFullscreenVideo(player.currentPosition)
                }
            }
        }

        // Keeps only the text before the first "T". A value with no "T" is shown unchanged.
        binding.txtDate.text = message.created.substringBefore("T")
        binding.txtTitle.text = message.title
        binding.txtBody.text = message.getBodyText()
    }

    private fun setupClickToActionButton(inAppMessageKey: String) {
        val message = messagingViewModel.latestMessage
        // The button appears only when both the URL and its label are non-blank; otherwise it
        // keeps its layout visibility.
        if (message.callToActionUrl.isNotBlank() && message.callToActionButtonText.isNotBlank()) {
            binding.btnMyMessage.show()
            binding.btnMyMessage.setupButton(message.callToActionButtonText) {
                eventLogger.logCTAButtonClick(inAppMessageKey, message.callToActionUrl)
                showWebViewContent()
                // The web view is made visible before the redirect attempt, and the lambda loads
                // the same URL into it.
                requireContext().tryToRedirect(message.callToActionUrl) {
                    binding.webViewHtml.loadUrl(message.callToActionUrl)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The first lambda rebuilds the video from the value the result yields. Results the helper
        // does not handle go to super.
        onVideoPlayerFullscreenResult(requestCode, resultCode, data,
            { buildVideoView(it) },
            { super.onActivityResult(requestCode, resultCode, data) })
    }
}
