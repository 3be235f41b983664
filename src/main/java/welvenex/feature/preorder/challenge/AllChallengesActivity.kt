/*
 * Hosts the challenges nav graph. On a fresh start it inflates the graph itself so it can change
 * the start destination. If the intent asks for the card and carries a challenge, the graph starts
 * at the challenge detail with that challenge as its argument; otherwise the graph's own start
 * destination is used. Challenges are requested from the member repo on every creation, including
 * after recreation.
 */
package welvenex.feature.preorder.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import welvenex.common.extensions.updateStatusBar
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.MemberChallengeModel
import welvenex.feature.preorder.R
import org.koin.android.ext.android.inject

/**
 * Host of the challenges graph: all challenges, or the card of one challenge when started with
 * showCard and that challenge.
 */
class AllChallengesActivity : AppCompatActivity() {

    private val memberRepo: MemberRepo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_challenges)
        // The challenges come from the member repo's cache, or are fetched when nothing loaded them.
        memberRepo.getMemberChallenges()

        // A recreated activity's NavHostFragment restores its graph, so the graph is set only on a
        // fresh start.
        if (savedInstanceState == null) {
            val navController = findNavController(R.id.nav_host_fragment)
            val navGraph = navController.navInflater.inflate(R.navigation.challenges_nav_graph)
            // A nullable cast: a missing extra gives null, and the card request is then ignored.
            val challenge = intent.getSerializableExtra(EXTRA_CHALLENGE) as MemberChallengeModel?
            if (intent.getBooleanExtra(EXTRA_SHOW_CARD, false) && challenge != null) {
                // The start destination is changed before setGraph, since setGraph navigates to
                // the start destination at once.
                navGraph.setStartDestination(R.id.challengeDetailFragment)
                navController.setGraph(navGraph, ChallengeDetailFragmentArgs(challenge).toBundle())
            } else {
                navController.graph = navGraph
            }
        }
    }

    companion object {
        private const val EXTRA_CHALLENGE = "extra_challenge"
        private const val EXTRA_SHOW_CARD = "extra_show_card"
        private const val EXTRA_SHOW_COMPLETED = "extra_show_completed"

        fun startIntent(
            context: Context,
            memberChallengeModel: MemberChallengeModel? = null,
            showCard: Boolean = false,
            showCompleted: Boolean = false
        ): Intent = Intent(context, AllChallengesActivity::class.java)
            .putExtra(EXTRA_CHALLENGE, memberChallengeModel)
            .putExtra(EXTRA_SHOW_CARD, showCard)
            .putExtra(EXTRA_SHOW_COMPLETED, showCompleted)
    }
}
