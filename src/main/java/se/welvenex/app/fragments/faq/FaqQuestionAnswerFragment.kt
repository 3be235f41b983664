/*
 * Shows one FAQ entry from its navigation arguments. The question becomes the only row in the
 * recycler list, as a header item. The answer is rendered as HTML in a web view. The adapter gets
 * its header delegate and this fragment as action callback, and is attached to the recycler view,
 * before populateView fills it.
 */
package se.welvenex.app.fragments.faq

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.Header2Delegate
import com.welvenex.delegates.items.Header2Item
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import org.koin.android.ext.android.inject

class FaqQuestionAnswerFragment : BaseFaqLceFragment() {
    private val args: FaqQuestionAnswerFragmentArgs by navArgs()
    /**
     * Read lazily, so the navigation arguments are parsed only on first use, which happens in
     * onViewCreated.
     */
    private val question: String by lazy { args.question }
    private val answer: String by lazy { args.answer }
    private val adapter: EhDelegatesAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("")
        showLceContent()
        adapter.addDelegates(Header2Delegate())
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        populateView(question, answer)
    }

    private fun populateView(question: String, answer: String) {
        val items = mutableListOf<Header2Item>()
        items.add(Header2Item(question))
        adapter.setItems(items)
        // The answer is loaded as UTF-8 HTML with a null base URL, so relative links in the markup
        // have no base to resolve against.
        binding.wbFaqAnswer.loadDataWithBaseURL(null, answer, "text/html", "utf-8", null)
    }

    /**
     * Actions from the adapter's rows are ignored on this screen.
     */
    override fun onAction(action: AdapterDelegateAction) {
    }
}
