/*
 * Shows a list of event message items in an expanded bottom sheet, with confetti optionally
 * streamed across the top. The two bundle arguments from newInstance choose the confetti and
 * background colour, while the items and completion callback are set through chained setters that
 * must run before the view is created. onViewCreated registers the item delegates, fills the list
 * once and wires the close button back to onAction. The takeAction flag links the close-button
 * report to the report sent later from onDismiss.
 */
package com.welvenex.delegates.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.ViewEventMessageDisplayListBinding
import com.welvenex.delegates.delegates.ChallengedCompletedDelegate
import com.welvenex.delegates.delegates.CloseButtonDelegate
import com.welvenex.delegates.delegates.GiftReceivedDelegate
import com.welvenex.delegates.delegates.InfoMessagesDelegate
import com.welvenex.delegates.delegates.PunchReceivedDelegate
import com.welvenex.delegates.delegates.TopNotchDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.ext.android.inject

/**
 * Keys written by newInstance and read back in onCreateView.
 */
private const val HIDE_ANIMATION = "hide_animation"
private const val BACKGROUND_COLOR = "background_color"

class EhEventMessagesDisplayBottomSheet : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {
    interface Callback {
        /**
         * The close-button path passes the clicked item as t, while the dismiss path leaves it
         * null.
         */
        fun onClick(takeAction: Boolean, t: Any? = null)
    }

    private var _binding: ViewEventMessageDisplayListBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; any access before that throws.
     */
    private val binding get() = _binding!!

    /**
     * Resolved through Koin the first time it is used, which is in onViewCreated.
     */
    private val adapter: EhDelegatesAdapter by inject()

    /**
     * Starts true and becomes false only after a close-button click has been reported, so the
     * onDismiss report that follows carries false.
     */
    private var takeAction: Boolean = true
    private var completedCallback: Callback? = null
    private var adapterDelegateItem: List<AdapterDelegateItem>? = null
    private var hideAnimation: Boolean? = null

    /**
     * Returns this so it can be chained after newInstance; the callback is not stored in the
     * arguments Bundle.
     */
    fun setOnCompletedCallback(callback: Callback): EhEventMessagesDisplayBottomSheet {
        completedCallback = callback
        return this
    }

    /**
     * Must be called before onViewCreated, because that is the only place the items are sent to
     * the adapter.
     */
    fun setAdapterDelegateItem(adapterDelegateItem: List<AdapterDelegateItem>): EhEventMessagesDisplayBottomSheet {
        this.adapterDelegateItem = adapterDelegateItem
        return this
    }

    companion object {
        const val TAG = "EhEventMessagesDisplayBottomSheet"

        @JvmStatic
        fun newInstance(hideAnimation: Boolean = true, @ColorRes backGroundColorRes:Int = R.color.transparentBackground) : EhEventMessagesDisplayBottomSheet = EhEventMessagesDisplayBottomSheet().apply {
            this.isCancelable = true

            arguments =
                Bundle().apply {
                    putBoolean(HIDE_ANIMATION, hideAnimation)
                    putInt(BACKGROUND_COLOR, backGroundColorRes)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the BottomSheetDialog theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments this stays null, and the true check below then skips the confetti.
        hideAnimation = arguments?.getBoolean(HIDE_ANIMATION)
        // The stored value is a colour resource id, which ContextCompat turns into a colour int;
        // transparentBackground is used when the id is missing.
        val backGroundColor = arguments?.getInt(BACKGROUND_COLOR, R.color.transparentBackground) ?: R.color.transparentBackground
        _binding = ViewEventMessageDisplayListBinding.inflate(inflater, container, false).apply {
            this.root.setBackgroundColor(ContextCompat.getColor(this.root.context, backGroundColor))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the six delegates that render the items; their actions come back to onAction
        // because this fragment is set as the action callback.
        adapter.addDelegates(GiftReceivedDelegate(), CloseButtonDelegate(this),
            TopNotchDelegate(),
            PunchReceivedDelegate(), InfoMessagesDelegate(), ChallengedCompletedDelegate())
        adapter.setActionCallback(this)
        binding.eventMessagesRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Items are pushed only here, so setting them after the view exists does not update the
        // list.
        adapterDelegateItem?.let{populateViews(it)}
        // Forces the sheet fully open when it shows, rather than in a part-collapsed state; the !!
        // throws if design_bottom_sheet is not found.
        dialog?.setOnShowListener {
            val bottomSheetDialog  = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Confetti runs only for an exact true; null and false both skip it.
        if (hideAnimation == true) {
            binding.confetti.post {
                // Posted so layout has set the width: particles start anywhere from x 0 to the
                // full width and y -50 to 0, just above the top edge, at 200 per second for 3000
                // ms, each living 3000 ms.
                binding.confetti.build()
                    .addColors(
                        ContextCompat.getColor(requireContext(), R.color.confetti_color_four),
                        ContextCompat.getColor(requireContext(), R.color.confetti_color_five),
                        ContextCompat.getColor(requireContext(), R.color.confetti_color_six),
                        ContextCompat.getColor(requireContext(), R.color.confetti_color_seven),
                        ContextCompat.getColor(requireContext(), R.color.confetti_color_eight),
                        ContextCompat.getColor(requireContext(), R.color.confetti_color_nine)
                    )
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(false)
                    .setTimeToLive(3000L)
                    .addShapes(Shape.Square)
                    .addSizes(Size(8, 5f), Size(16, 2f))
                    .setPosition(0f, binding.confetti.width.toFloat(), -50f, 0f)
                    .streamFor(200, 3000L)
            }
        }
    }

    private fun populateViews(adapterDelegateItem: List<AdapterDelegateItem>) {
        adapter.setItems(adapterDelegateItem)
    }

    /**
     * A close click reports (true, item), clears takeAction and dismisses, after which onDismiss
     * reports false.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is CloseButtonDelegate.Action.ClickAction -> {
                completedCallback?.onClick(takeAction,action.item)
                takeAction = false
                dismiss()
            }
        }
    }

    /**
     * Runs on every dismissal, so a back press or outside tap reports onClick(true) with no item.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        completedCallback?.onClick(takeAction)
    }
}
