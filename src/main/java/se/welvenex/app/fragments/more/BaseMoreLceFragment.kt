/*
 * Base fragment for "more" screens. It inflates the view binding and looks up optional toolbar
 * views, then pads them below the top inset.
 */
package se.welvenex.app.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.withTopInset
import org.jetbrains.anko.topPadding
import se.welvenex.app.R
import se.welvenex.app.databinding.FragmentMoreLceBinding

abstract class BaseMoreLceFragment(layout: Int = R.layout.fragment_more_lce) : BaseFragment(layout), AdapterDelegateAction.Callback {
    private var _binding: FragmentMoreLceBinding? = null
    /**
     * Non-null only after onCreateView has run; reading it while _binding is null throws.
     */
    val binding: FragmentMoreLceBinding
        get() = _binding!!
    var toolbar: Toolbar? = null
    var paddingHolder: View? = null
    var toolbarHolder: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found by id, so each may be null if the layout lacks it, hence the safe calls below.
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        toolbarHolder = view.findViewById(R.id.toolbarHolder)

        // The inset value handed to the callback becomes the top padding of paddingHolder.
        withTopInset(view) {
            paddingHolder?.topPadding = it
        }
        // The toolbar's navigation icon triggers the activity's back press.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
