/*
 * Base for profile screens that switch between loading, content and empty states. onCreateView
 * inflates the view binding, then onViewCreated looks up the toolbar, list and state holders by
 * id, pads the top by the window inset and makes the toolbar's navigation icon act as back. The
 * showLce methods only change the visibility of the list and the holders. Calls made before
 * onViewCreated do nothing, since every view field is still null and each is reached through a
 * safe call.
 */
package com.welvenex.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.FragmentProfileLceBinding

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.dpToPx
import welvenex.common.ui.withTopInset

import org.jetbrains.anko.topPadding

abstract class BaseProfileLceFragment(@LayoutRes layoutId: Int = R.layout.fragment_profile_lce) : BaseFragment(layoutId),
    AdapterDelegateAction.Callback {
    var toolbar: Toolbar? = null

    @VisibleForTesting
    var recyclerView: RecyclerView? = null
    var paddingHolder: View? = null
    var toolbarHolder: View? = null
    var deleteAccountView: ConstraintLayout? = null

    @VisibleForTesting
    var loadingHolder: ConstraintLayout? = null

    @VisibleForTesting
    var emptyHolder: ConstraintLayout? = null

    var emptyFavouriteHolder: ConstraintLayout? = null
    var emptyHolderNoPaymentCard: ConstraintLayout? = null
    /**
     * Set in onCreateView; reading binding while this is still null throws NullPointerException.
     */
    private var _binding: FragmentProfileLceBinding? = null
    /**
     * Open so subclasses can change it; the default is 8 dp converted to pixels by dpToPx.
     */
    open var bottomPadding = 8.dpToPx
    var viewDescriptionHtml: WebView? = null
    val binding: FragmentProfileLceBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        toolbarHolder = view.findViewById(R.id.toolbarHolder)
        deleteAccountView = view.findViewById(R.id.deleteAccountView)
        viewDescriptionHtml = view.findViewById(R.id.viewDescriptionHtml)
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingHolder = view.findViewById(R.id.loadingHolder)
        emptyHolder = view.findViewById(R.id.emptyHolder)
        emptyFavouriteHolder = view.findViewById(R.id.emptyFavouriteHolder)
        emptyHolderNoPaymentCard = view.findViewById(R.id.emptyHolderNoPaymentCard)
        // Pads paddingHolder by the top inset that withTopInset reports, so the content starts
        // below it.
        withTopInset(view) { topInset -> paddingHolder?.topPadding = topInset }
        // The navigation icon hands off to the activity's back handling.
        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }

    }

    /**
     * Keeps the list visible under the loading holder. The favourite and payment empty holders
     * keep whatever visibility they had.
     */
    fun showLceLoading() {
        recyclerView?.show()
        loadingHolder?.show()
        emptyHolder?.hide()
    }

    /**
     * Hides every state holder, including the favourite and payment ones, so content shows cleanly
     * after any earlier empty state.
     */
    fun showLceContent() {
        recyclerView?.show()
        loadingHolder?.hide()
        emptyHolder?.hide()
        emptyFavouriteHolder?.hide()
        emptyHolderNoPaymentCard?.hide()
    }

    /**
     * A null message hides the label, so the empty holder shows with no text; a non-null message
     * is set on the label and the label is shown.
     */
    fun showLceEmpty(message: String? = null) {
        recyclerView?.hide()
        loadingHolder?.hide()
        emptyHolder?.show()
        // The text is set before the label's visibility is changed.
        emptyHolder?.findViewById<AppCompatTextView>(R.id.label)?.apply {
            message?.let {
                text = message
                show()
            } ?: hide()
        }
    }

    /**
     * Shows the general empty holder and the favourite one together; the label inside emptyHolder
     * keeps its last visibility.
     */
    fun showLceFavouriteEmpty() {
        recyclerView?.hide()
        loadingHolder?.hide()
        emptyHolder?.show()
        emptyFavouriteHolder?.show()
    }

    /**
     * Unlike the other empty states, this hides the general empty holder and shows only the
     * payment card one.
     */
    fun showLcePaymentEmpty() {
        recyclerView?.hide()
        loadingHolder?.hide()
        emptyHolder?.hide()
        emptyHolderNoPaymentCard?.show()
    }
}
