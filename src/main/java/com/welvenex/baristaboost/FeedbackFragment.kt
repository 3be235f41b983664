/*
 * Shows a feedback form built from adapter-delegate rows in a RecyclerView and stores what the
 * user types as a document in the Firestore "feedback" collection. onViewCreated wires the views,
 * attaches the adapter and registers this fragment as its action callback, then setItems fills the
 * list. Each text change comes back through onAction, which updates title or message and turns the
 * send button on or off. Pressing the button shows the loading state, adds the document, and shows
 * a success or error dialog once the task completes; both dialogs first return the screen to its
 * content state.
 */
package com.welvenex.baristaboost

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.ui.EmojiExclusionFilter
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.ImageItem
import com.welvenex.delegates.delegates.InputValidator
import com.welvenex.delegates.delegates.TextInputDelegate
import com.welvenex.delegates.delegates.TextInputItem
import com.welvenex.delegates.items.SpaceItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.koin.android.ext.android.inject

class FeedbackFragment : BaseBaristaBoostLceFragment(), AdapterDelegateAction.Callback {

    private val adapter: EhDelegatesAdapter by inject()
    private var contentHolder: RecyclerView? = null
    private var fab: FloatingActionButton? = null

    private var firebaseFirestore: FirebaseFirestore? = null

    /**
     * Hold the latest text of the two inputs and stay null until the user types, so the stored
     * title can be null when only a message was entered.
     */
    private var title: String? = null
    private var message: String? = null

    /**
     * Registers the delegate that renders TextInputItem rows; this runs at construction, before
     * setItems hands those rows to the adapter.
     */
    init {
        adapter.addDelegates(TextInputDelegate())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentHolder = view.findViewById(R.id.contentHolder)
        fab = view.findViewById(R.id.fab)
        tabLayout?.isVisible = false
        firebaseFirestore = Firebase.firestore
        toolbar?.title = "Feedback"
        // Stays disabled until checkTextInputs sees a non-blank message.
        fab?.isEnabled = false
        fab?.setOnClickListener {
            sendFeedback()
        }
        // The adapter is attached and the callback set before setItems, so text changes from the
        // first bound rows already reach onAction.
        contentHolder?.adapter = adapter as RecyclerView.Adapter<*>
        adapter.setActionCallback(this)
        setItems()
    }

    /**
     * Builds the rows top to bottom: spacer, image, spacer, divider, the title and message inputs,
     * divider, then two spacers, and switches to the content state.
     */
    private fun setItems() {
        val items = mutableListOf<AdapterDelegateItem>()

        items.add(
            SpaceItem(
                "large",
                ContextCompat.getColor(requireContext(), R.color.white_two)
            )
        )

        items.add(ImageItem(R.drawable.im_feedback))

        items.add(
            SpaceItem(
                "large",
                ContextCompat.getColor(requireContext(), R.color.white_two)
            )
        )

        items.add(
            DividerItem(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_four
                )
            )
        )

        // The hint also serves as the key checkTextInputs uses to tell the inputs apart, so a new
        // hint text here must be matched there.
        items.add(
            TextInputItem(
                hint = "Title",
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.white),
                inputType = InputType.TYPE_CLASS_TEXT,
                inputFilters = arrayOf(EmojiExclusionFilter()),
                imeOptions = EditorInfo.IME_ACTION_NEXT
            )
        )

        items.add(
            TextInputItem(
                hint = "Message",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.white),
                inputFilters = arrayOf(EmojiExclusionFilter()),
                inputValidator = object : InputValidator {
                    override fun isValidInput(text: String): Boolean {
                        return text.isNotEmpty()
                    }

                    override val errorMessage: String
                        get() = "You can't send an empty feedback"

                }
            )
        )

        items.add(
            DividerItem(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_four
                )
            )
        )

        items.add(
            SpaceItem(
                "large",
                ContextCompat.getColor(requireContext(), R.color.white_two)
            )
        )

        items.add(
            SpaceItem(
                "large",
                ContextCompat.getColor(requireContext(), R.color.white_two)
            )
        )

        // Each build starts with the button shown but disabled; only the next text change can
        // enable it.
        fab?.isEnabled = false
        fab?.isVisible = true
        adapter.setItems(items)
        showLceContent()
    }

    /**
     * Only TextChanged actions are handled; any other action is ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is TextInputDelegate.Action.TextChanged -> checkTextInputs(action)
        }
    }

    /**
     * For example, typing "Hi" into Message sets message to "Hi" and enables the button, while
     * changing it to "  " disables it again; text from an input whose hint is neither string is
     * dropped.
     */
    private fun checkTextInputs(action: TextInputDelegate.Action.TextChanged) {
        when (action.item.hint) {
            "Title" -> title = action.text
            "Message" -> message = action.text
        }
        // Sending is only possible once a message has been entered
        fab?.isEnabled = message.isNullOrBlank().not()
    }

    private fun sendFeedback() {
        // The loading state covers the form while the write is pending.
        showLceLoading()
        val data = hashMapOf(
            "title" to title,
            "message" to message
        )
        // add stores the map as a new document with a generated id; a null title is written as a
        // null field.
        firebaseFirestore?.collection("feedback")
            ?.add(data)
            ?.addOnSuccessListener {
                // The listeners can fire after the fragment has left its activity; isAdded keeps
                // requireContext in the dialog code from throwing then.
                if (isAdded) showSuccess()
            }
            ?.addOnFailureListener {
                if (isAdded) showError()
            }
    }

    /**
     * Closing this dialog leaves the screen through the activity's back handling.
     */
    private fun showSuccess() {
        showLceContent()
        EhDialog.createDialog(
            context = requireContext(),
            title = "Thanks!",
            body = "Thank you for your feedback, we value all feedback and try to take actions on all of it.",
            positiveActionButtonText = requireContext().getString(R.string.general_close_text),
            positiveActionButtonClickListener = { _, _ ->
                requireActivity().onBackPressed()
            }
        ).show()
    }

    /**
     * Closing only dismisses the dialog; the form keeps its text, and since message is unchanged
     * the button stays enabled for another try.
     */
    private fun showError() {
        showLceContent()
        EhDialog.createDialog(
            context = requireContext(),
            title = "Something went wrong",
            body = "Your feedback could unfortunately not be sent at the moment, we might be having some issues at the moment and we would appreciate it if you tried again at a later time",
            positiveActionButtonText = requireContext().getString(R.string.general_close_text),
            positiveActionButtonClickListener = { _, _ -> }
        ).show()
    }
}
