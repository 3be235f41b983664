package se.welvenex.app.fragments.faq

import androidx.navigation.NavDirections

/**
 * The graph declares action_faqFragment_to_faqDetailFragment on this destination too, so the same
 * action as FaqFragment's is used from here.
 */
public class FaqCategorySectionFragmentDirections private constructor() {
  public companion object {
    /**
     * Same action id and arguments as from FaqFragment: the section's title and sessionId.
     */
    public fun actionFaqFragmentToFaqDetailFragment(title: String, sessionId: String): NavDirections =
        FaqFragmentDirections.actionFaqFragmentToFaqDetailFragment(title, sessionId)
  }
}
