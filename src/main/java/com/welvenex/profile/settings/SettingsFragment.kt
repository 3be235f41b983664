/*
 * Builds the profile settings screen as a list shown through a delegates adapter. Member data from
 * a repository and the subscription menu from an activity-scoped view model are merged into one
 * view state. That state drives the loading, content and error display and rebuilds the whole item
 * list each time it changes. Row clicks come back through onAction, which matches the row label
 * against string resources to choose a destination, while subscription rows open the subscription
 * activity.
 */
package com.welvenex.profile.settings

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.delegates.SubscriptionMenuItem
import com.welvenex.profile.delegates.SubscriptionMenuItemDelegate
import com.welvenex.profile.delegates.TextWithColor
import com.welvenex.profile.delegates.TitleForSettingsItem
import com.welvenex.profile.delegates.TitleForSettingsItemDelegate
import com.welvenex.subscription.SubscriptionActivity
import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuResponseModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SettingsFragment : BaseProfileListLceFragment() {
	private val subscriptionViewModel: SubscriptionViewModel by activityViewModel()
	private val screenTracker: ScreenTracker by inject()
	private val memberRepo: MemberRepo by inject()
	private val adapter: EhDelegatesAdapter by inject()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<CoordinatorLayout>(R.id.lce_content).setBackgroundResource(R.color.white_two)
		toolbar?.title = getString(R.string.profile_settings_title)
		adapter.addDelegates(TitleForSettingsItemDelegate(), SubscriptionMenuItemDelegate(), ListItemDelegate())
		// Registering this fragment as the callback is what makes onAction receive the click
		// actions raised by the delegates added above.
		adapter.setActionCallback(this)
		requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter as RecyclerView.Adapter<*>

		// The stream is wrapped into Loading, Content and Error states. With the LATEST strategy
		// only the newest state is kept if the observer falls behind, and observation is bound to
		// the view lifecycle rather than the fragment's.
		val dataStream = getData().toStandardLceResource().toLiveData(BackpressureStrategy.LATEST)
		dataStream.observeNonNull(viewLifecycleOwner) { lce ->
			when (lce) {
				is LceResource.Loading -> showLceLoading()
				is LceResource.Content -> {
					populateViews(lce.data)
					showLceContent()
				}
				is LceResource.Error -> {
					showError(lce.error)
					// After an error the content view is shown again, so the error is reported
					// without leaving the screen on the loading state.
					showLceContent()
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so the screen is tracked again when the user returns from any
		// screen opened from here.
		screenTracker.trackScreen(this)
	}

	private fun getData(): Observable<SettingsViewState> {
		val memberModelObservable = memberRepo.getMemberModelObservable()
		val subscriptionMenuResponse = subscriptionViewModel.subscriptionMenuViewStateLiveData.map { it.subscriptionMenu }
		// combineLatest emits nothing until both sources have emitted once, then emits on each
		// change of either. distinctUntilChanged uses the data-class equality of
		// SettingsViewState, so an unchanged pair does not rebuild the list.
		return Observables.combineLatest(
			memberModelObservable,
			subscriptionMenuResponse
		) { memberModel: MemberModel, subscriptionMenuResponseModel: SubscriptionMenuResponseModel ->
			SettingsViewState(memberModel, subscriptionMenuResponseModel)
		}.distinctUntilChanged()
	}

	/**
	 * Rebuilds the full list on each new state and replaces the adapter's items. The order is
	 * spacer, title, top items, cards row, the optional student row, permission row, optional
	 * wearable row, bottom items, and then the subscription section.
	 */
	private fun populateViews(data: SettingsViewState) {
		val list = mutableListOf<AdapterDelegateItem>()

		val color = ContextCompat.getColor(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, R.color.white_two)
		list.add(SpaceItem("small", color))
		list.add(TitleForSettingsItem(TextWithColor(getString(R.string.profile_settings_title))))
		list.addAll(getTopItems("nano"))
		list.add(ListItem(label = getString(R.string.profile_settings_manage_cards)))

		// Student registration is only offered to members with Sweden as home country
		if (data.memberModel.homeCountryCode.equals("se", ignoreCase = true)) {
			if (data.memberModel.student) {
				// Keeps only the text before the first 'T', so a value shaped like
				// YYYY-MM-DDThh:mm shows just its date part, and a value with no 'T' is shown
				// whole.
				list.add(
					ListItem(
						label = getString(R.string.profile_settings_already_student),
						description = getString(R.string.profile_settings_already_student_until, data.memberModel.studentUntil.split('T')[0])
					)
				)
			} else {
				list.add(ListItem(label = getString(R.string.profile_settings_student)))
			}
		}

		list.add(ListItem(label = getString(R.string.profile_settings_permission)))
		// Checked only when the list is built, so a wearable that connects later appears only
		// after the next state emission.
		if (Constants.isWearableDeviceWithAppInConnectionRange() || Constants.isAnyWearableDeviceConnected())
			list.add(ListItem(label = getString(R.string.wearable_title)))
		list.addAll(getBottomItems("nano"))

		val subList = data.subscriptionMenuResponseModel.subscriptionMenuItems
		// Skipping the section when the menu is empty avoids showing a header with no rows beneath
		// it.
		if (subList.isNotEmpty()) {
			list.addAll(getSubscriptionMenuItems(subList))
		}

		adapter.setItems(list)
	}

	/**
	 * For n menu items this adds a spacer, a title with a coloured subtitle, the top items, then n
	 * rows each followed by a divider, so 2 items give 4 entries, then the bottom items using
	 * their default argument.
	 */
	private fun getSubscriptionMenuItems(subList: List<SubscriptionMenuItemModel>): Collection<AdapterDelegateItem> {
		val list = mutableListOf<AdapterDelegateItem>()

		val color = ContextCompat.getColor(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, R.color.white_two)
		list.add(SpaceItem("small", color))
		val subTitleColor = ContextCompat.getColor(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, R.color.cutty_sark)
		list.add(
			TitleForSettingsItem(
				TextWithColor(
					getString(R.string.subscription_subscribe)
				), TextWithColor(getString(R.string.subscription_news), subTitleColor)
			)
		)
		list.addAll(getTopItems("nano"))

		subList.forEach { subItem ->
			val itemColor = ContextCompat.getColor(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, R.color.white_four)
			list.addAll(listOf(SubscriptionMenuItem(subItem), DividerItem(itemColor)))
		}
		list.addAll(getBottomItems())

		return list
	}

	override fun onAction(action: AdapterDelegateAction) {
		if (action is ListItemDelegate.Action.ClickAction) {
			// Rows are matched by label, so each label here must equal the string used when
			// building the list. A label that matches no branch makes the click do nothing, and
			// both student labels lead to the same registration screen.
			when (action.item.label) {
				getString(R.string.profile_settings_manage_cards) ->
					safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToSettingsPayCardsFragment())
				getString(R.string.profile_settings_student), getString(R.string.profile_settings_already_student) ->
					safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToSettingsStudentRegistrationFragment())
				getString(R.string.profile_settings_permission) ->
					safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToSettingsConsentFragment())
				getString(R.string.wearable_title) -> safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToSettingsWearableFragment())
			}
		} else if (action is SubscriptionMenuItemDelegate.Action.ClickAction) {
			// When the fragment is detached the context is null and the click is dropped.
			context?.let {
				startActivity(SubscriptionActivity.getIntent(it))
			}
		}
	}

	/**
	 * Pairs both inputs so that a single equality check covers them for distinctUntilChanged.
	 */
	private data class SettingsViewState(
		val memberModel: MemberModel,
		val subscriptionMenuResponseModel: SubscriptionMenuResponseModel
	)
}
