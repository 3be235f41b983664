/*
 * An onboarding slide that builds its title, message, image, colours and two buttons from its
 * argument Bundle, and reports a screen view when selected. newInstance writes the Bundle under
 * the companion keys, and onViewCreated reads it back after onCreateView has inflated the binding.
 * Button taps go to the host activity when it implements ActionCallback.
 */
package com.welvenex.onboarding.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.welvenex.onboarding.R
import com.welvenex.onboarding.databinding.FragmentActionBinding
import com.welvenex.onboarding.interfaces.ActionCallback
import com.github.appintro.SlideSelectionListener
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.core.analytics.ScreenTracker
import org.koin.android.ext.android.inject
import java.util.UUID

class ActionFragment(layoutId: Int = R.layout.fragment_action) : BaseFragment(layoutId), SlideSelectionListener {

    private var _binding: FragmentActionBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentActionBinding get() = _binding!!

    private val screenTracker: ScreenTracker by inject()

    /**
     * Starts as a random UUID per instance and is replaced in onViewCreated when the ID argument
     * holds a non-null string.
     */
    var id = UUID.randomUUID().toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // newInstance always puts ID, possibly as null; getString then returns null and the random
        // id stays.
        arguments?.getString(ID)?.let {
            id = it
        }

        // newInstance always writes all three colours, defaulting to white background and black
        // text, so these reads find a value.
        arguments?.let { binding.rootView.setBackgroundColor(it.getInt(BACKGROUND_COLOR)) }
        arguments?.let { binding.title.setTextColor(it.getInt(TITLE_COLOR)) }
        arguments?.let { binding.message.setTextColor(it.getInt(MESSAGE_COLOR)) }

        // Each text key is only written when non-null, so a missing key leaves the view as
        // inflated, and show() is only called when there is text to display.
        arguments?.getString(TITLE)?.let {
            binding.title.text = it
            binding.title.show()
        }

        arguments?.getString(MESSAGE)?.let {
            binding.message.text = it
            binding.message.show()
        }

        arguments?.let {
            // Runs whenever arguments exist, using whatever int getInt returns for IMAGE_RESOURCE.
            binding.image.setImageResource(it.getInt(IMAGE_RESOURCE))
            binding.image.show()
        }

        arguments?.getString(POSITIVE_ACTION_TEXT)?.let {
            binding.positiveAction.text = it
            binding.positiveAction.show()
        }

        arguments?.getString(NEGATIVE_ACTION_TEXT)?.let {
            binding.negativeAction.text = it
            binding.negativeAction.show()
        }

        // Checked once, when the view is created; without an ActionCallback host the buttons get
        // no click listeners.
        if (activity is ActionCallback) {
            binding.positiveAction.setOnClickListener {
                (activity as ActionCallback).positiveActionClicked(this)
            }
            binding.negativeAction.setOnClickListener {
                (activity as ActionCallback).negativeActionClicked(this)
            }
        }
    }

    override fun onSlideSelected() {
        // The selection callback can arrive while the fragment is not added; tracking is skipped
        // then.
        if (isAdded) {
            // analyticsName is stored even when null, and getString returns null for it, so no
            // screen is tracked.
            arguments?.getString(ANALYTICS_NAME)?.let {
                screenTracker.trackScreen(this, it)
            }
        }
    }

    override fun onSlideDeselected() {
        // Do nothing
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and onViewCreated; both sides read the same variables,
         * so the keys match.
         */
        var ID = "ID"
        var TITLE = "TITLE"
        var MESSAGE = "MESSAGE"
        var IMAGE_RESOURCE = "IMAGE_RESOURCE"
        var POSITIVE_ACTION_TEXT = "POSITIVE_ACTION_TEXT"
        var NEGATIVE_ACTION_TEXT = "NEGATIVE_ACTION_TEXT"
        var BACKGROUND_COLOR = "BACKGROUND_COLOR"
        var TITLE_COLOR = "TITLE_COLOR"
        var MESSAGE_COLOR = "MESSAGE_COLOR"
        var ANALYTICS_NAME = "ANALYTICS_NAME"

        @JvmStatic
        fun newInstance(
            id: String? = null,
            title: String? = null,
            message: String? = null,
            positiveActionText: String? = null,
            negativeActionText: String? = null,
            analyticsName: String? = null,
            @DrawableRes imageResource: Int? = null,
            @ColorInt backgroundColor: Int = Color.WHITE,
            @ColorInt titleColor: Int = Color.BLACK,
            @ColorInt messageColor: Int = Color.BLACK
        ): ActionFragment {
            // The fragment is created with the default layout, then the Bundle is attached as its
            // arguments before it is returned.
            return ActionFragment().also {
                val bundle = Bundle().apply {
                    if (title != null) putString(TITLE, title)
                    if (message != null) putString(MESSAGE, message)
                    if (positiveActionText != null) putString(POSITIVE_ACTION_TEXT, positiveActionText)
                    if (negativeActionText != null) putString(NEGATIVE_ACTION_TEXT, negativeActionText)
                    if (imageResource != null) putInt(IMAGE_RESOURCE, imageResource)
                    putInt(BACKGROUND_COLOR, backgroundColor)
                    putInt(TITLE_COLOR, titleColor)
                    putInt(MESSAGE_COLOR, messageColor)
                    putString(ID, id)
                    putString(ANALYTICS_NAME, analyticsName)
                }
                it.arguments = bundle
            }
        }
    }
}
