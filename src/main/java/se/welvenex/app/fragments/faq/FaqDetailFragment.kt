/*
 * Loads and lists the questions of one FAQ section. onViewCreated wires FaqMenuSectionDelegate
 * into the injected adapter and asks the shared FaqViewModel to load the section for sessionId in
 * the user's language. It then subscribes to the repository's section observable and maps each
 * Loading, Content or Error resource onto the base fragment's LCE states. Taps come back through
 * onAction, because the fragment registers itself as the adapter's action callback, and each tap
 * logs an event before navigating to the answer screen.
 */
package se.welvenex.app.fragments.faq

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.FaqMenuSectionDelegate
import com.welvenex.delegates.delegates.FaqMenuSectionItem
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.EventLogger
import welvenex.core.livedata.LceResource
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.welvenex.app.R

/**
 * Lists the questions of one FAQ section (arguments "title" and "sessionId"); a tapped question
 * opens its answer.
 */
class FaqDetailFragment : BaseFaqLceFragment() {

    /**
     * sharedViewModel takes the view model from the hosting activity, so the FAQ state is shared
     * with other fragments of that activity rather than owned by this one.
     */
    private val faqViewModel: FaqViewModel by sharedViewModel()
    private val eventLogger: EventLogger by inject()
    /**
     * Cast to RecyclerView.Adapter when it is attached below, so the bound instance must also be a
     * RecyclerView adapter or that cast throws.
     */
    private val adapter: EhDelegatesAdapter by inject()

    /**
     * requireArguments throws when the fragment has no arguments; a missing key becomes an empty
     * string through orEmpty.
     */
    private val title: String by lazy { requireArguments().getString("title").orEmpty() }
    /**
     * Kept as text here; onAction converts it with toLongOrNull, so an empty or non-numeric id is
     * logged as 0.
     */
    private val sessionId: String by lazy { requireArguments().getString("sessionId").orEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(title)

        adapter.addDelegates(FaqMenuSectionDelegate())
        // Registering this fragment routes FaqMenuSectionDelegate clicks into onAction.
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Only starts the load; the result arrives through the repository observable subscribed
        // next, not through this call. "En" is used when no user language is found.
        faqViewModel.getFaqMenuSection(sessionId, HelperFunctions.getUserLanguage(requireContext()) ?: "En")
        // Results are moved to the main thread because the adapter and views are touched in the
        // handler, and AutoDispose ties the subscription to this fragment's lifecycle.
        faqViewModel.faqRepo.getFaqMenuSectionSubjectResourceObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { resource ->
                when (resource) {
                    is LceResource.Loading -> showLceLoading()
                    is LceResource.Content -> {
                        // Each section menu entry is wrapped in a FaqMenuSectionItem so that
                        // FaqMenuSectionDelegate can draw it.
                        adapter.setItems(resource.data.faqSectionsMenu.map { FaqMenuSectionItem(it) })
                        showLceContent()
                    }
                    is LceResource.Error -> {
                        // The loading state is left before the error is reported; setItems is not
                        // called here, so the list keeps whatever it last received.
                        showLceContent()
                        showError(resource.error)
                    }
                }
            }
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Any other action type is ignored.
        if (action is FaqMenuSectionDelegate.Action.ClickAction) {
            eventLogger.logFaqArticleSelectionEvent(sessionId.toLongOrNull() ?: 0L, action.item.questionText)
            findNavController().navigate(
                R.id.faqQuestionAnswerFragment,
                FaqQuestionAnswerFragmentArgs.Builder(action.item.questionText, action.item.answerText).build().toBundle()
            )
        }
    }
}
