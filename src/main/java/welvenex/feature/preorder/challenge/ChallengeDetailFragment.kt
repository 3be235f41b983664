/*
 * Shows one challenge taken from the navigation arguments: the toolbar gets its heading and a back
 * action, and an injected delegate adapter lists a challenge card followed by body text. The
 * card's type follows from the completion flag and from the days left that
 * HelperFunctions.getExpiryLabel gives for the end date.
 */
package welvenex.feature.preorder.challenge

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.Body1Delegate
import com.welvenex.delegates.delegates.ChallengeDelegate
import com.welvenex.delegates.items.Body1Item
import com.welvenex.delegates.items.ChallengeItem
import com.welvenex.delegates.items.ChallengesType
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.feature.preorder.R
import org.koin.android.ext.android.inject

/**
 * One challenge: its card with the steps done, then its long description and, once completed, its
 * success message.
 */
class ChallengeDetailFragment : BaseFragment(R.layout.fragment_challenge_detail) {

    private val args: ChallengeDetailFragmentArgs by navArgs()
    private val adapter: EhDelegatesAdapter by inject()
    private val screenTracker: ScreenTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val challenge = args.challengeDetails
        // The back arrow calls navigateUp, and when that returns false because nothing was popped,
        // the hosting activity is finished instead.
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            title = challenge.heading
            setNavigationIcon(R.drawable.ic_arrow_back_black_24)
            // Opened straight from a challenge card, this screen is the first of the graph.
            setNavigationOnClickListener { if (!findNavController().navigateUp()) activity?.finish() }
        }

        adapter.addDelegates(ChallengeDelegate(), Body1Delegate())
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter as RecyclerView.Adapter<*>

        // A completed challenge skips the expiry lookup: days left is fixed at 0 and the label is
        // the accomplished text.
        val (daysLeft, expiryLabel) =
            if (challenge.isCompleted) Pair(0, challenge.accomplished)
            else HelperFunctions.getExpiryLabel(requireContext(), challenge.endDate)
        // Completion wins over the date; otherwise 2 days left gives OnGoing, while 1, 0 or fewer
        // gives EndsSoon.
        val type = when {
            challenge.isCompleted -> ChallengesType.Completed
            daysLeft > 1 -> ChallengesType.OnGoing
            else -> ChallengesType.EndsSoon
        }
        val items = mutableListOf<AdapterDelegateItem>(ChallengeItem(challenge, type, expiryLabel, true))
        items += Body1Item(challenge.longDescription)
        // An empty success message adds no third row.
        if (challenge.isCompleted && challenge.successMessage.isNotEmpty()) {
            items += Body1Item(challenge.successMessage)
        }
        adapter.setItems(items)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen reports it again.
        screenTracker.trackScreen(this)
    }
}
