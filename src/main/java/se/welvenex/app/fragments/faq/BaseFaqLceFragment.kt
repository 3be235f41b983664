/*
 * Base class for the FAQ screens. It inflates the FAQ layout through view binding, makes the
 * toolbar's navigation icon trigger back, pads a holder view by the top inset, and gives
 * subclasses helpers to show loading, content or an error dialog. Subclasses must call
 * super.onViewCreated before setupToolbar or any use of toolbar, because the toolbar and holder
 * views are looked up there. Each resume reports the fragment to the screen tracker.
 */
package se.welvenex.app.fragments.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.welvenex.common.ui.EhDialog
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.ScreenTracker
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import se.welvenex.app.R
import se.welvenex.app.databinding.FragmentFaqLceBinding
import timber.log.Timber

abstract class BaseFaqLceFragment(layout: Int = R.layout.fragment_faq_lce) :
    BaseFragment(layout),
    AdapterDelegateAction.Callback {

    private var _binding: FragmentFaqLceBinding? = null

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding get() = _binding!!

    val screenTracker: ScreenTracker by inject()

    /**
     * Looked up in onViewCreated, so it is null before then or if the layout has no R.id.toolbar.
     * FaqFragment hides it while search is open.
     */
    internal var toolbar: Toolbar? = null
    private var paddingHolder: View? = null
    private var toolbarHolder: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        toolbarHolder = view.findViewById(R.id.toolbarHolder)

        // The inset value delivered by withTopInset becomes the holder's top padding.
        withTopInset(view) {
            paddingHolder?.topPadding = it
        }

        // The navigation icon hands off to the activity's back handling instead of navigating
        // itself.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Gives the content area and toolbar a white background and removes the holder's elevation. It
     * only works after onViewCreated has looked up the views.
     */
    fun setupToolbar(title: String) {
        binding.lceContent.setBackgroundResource(R.color.white)
        toolbar?.title = title
        toolbar?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
        paddingHolder?.elevation = 0f
    }

    /**
     * The dialog appears only while a context is available, that is while the fragment is
     * attached. The throwable is logged either way, even when it is null.
     */
    fun showError(throwable: Throwable?) {
        context?.let {
            EhDialog.createDialog(
                it,
                title = getString(R.string.general_error_header),
                subtitle = getString(R.string.dialog_general_error_text),
                positiveActionButtonText = getString(R.string.general_close_text)
            ).show()
        }

        Timber.e(throwable)
    }

    /**
     * The list stays visible under the progress bar, so existing rows are not blanked out while
     * loading.
     */
    fun showLceLoading() {
        binding.recyclerView.show()
        binding.progressBar.show()
    }

    fun showLceContent() {
        binding.recyclerView.show()
        binding.progressBar.hide()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }
}
