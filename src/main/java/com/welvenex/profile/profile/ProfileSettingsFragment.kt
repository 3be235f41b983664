/*
 * Shows the member's profile (picture, names, email, birthday, student and membership details,
 * country) as a list of delegate items and sends edited fields back through a view model shared
 * with the activity. onCreate subscribes to the view model's loading flag and registers the picker
 * launcher; each time loading ends, populateViews rebuilds the whole list from
 * profileSettingsState. Edits come back through onAction, which writes them straight into that
 * state and then enables the save item and the back-press guard whenever hasChangesBeenMade is
 * true. saveData compares the state with originalProfileSettingsState to build one patch request,
 * and sends any image through a separate call. Picking an image takes two launchers: the chooser
 * result starts the cropper, and a successful crop stores the uri and rebuilds the list.
 */
package com.welvenex.profile.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.welvenex.common.showChooserIntent
import com.welvenex.common.ui.EmojiExclusionFilter
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ContactSupportDelegate
import com.welvenex.delegates.delegates.ContactSupportItem
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.Header4Delegate
import com.welvenex.delegates.delegates.HeaderWithTextDelegate
import com.welvenex.delegates.delegates.HeaderWithTextItem
import com.welvenex.delegates.delegates.InputValidator
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.delegates.TextInputDelegate
import com.welvenex.delegates.delegates.TextInputItem
import com.welvenex.delegates.items.Header4Item
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.showConfirmActionBottomSheet
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.delegates.DateInputDelegate
import com.welvenex.profile.delegates.DateInputItem
import com.welvenex.profile.delegates.ProfileImageDelegate
import com.welvenex.profile.delegates.ProfileImageItem
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.dpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.usecases.member.PatchAddOp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * The layout id defaults to the light LCE layout and is handed to the base class, which supplies
 * binding, toolbar and the showLce* helpers used below.
 */
class ProfileSettingsFragment(
    layoutId: Int = R.layout.fragment_profile_lce_light
) : BaseProfileListLceFragment(layoutId) {

    /**
     * Set when the student registration screen is opened, so the next onViewCreated subscribes to
     * the loading flag again.
     */
    private var reRegister = false
    /**
     * When true, the end of a load pops this screen instead of rebuilding the list.
     */
    private var closeFragment = false

    private val screenTracker: ScreenTracker by inject()
    /**
     * The adapter is injected, and onViewCreated adds delegates to it and wires it to the recycler
     * view.
     */
    private val adapter: EhDelegatesAdapter by inject()
    private val eventLogger: EventLogger by inject()
    /**
     * Null until registerImageSelectionIntent runs in onCreate; callSelectFileIntent skips the
     * chooser while it is null.
     */
    private var result: ActivityResultLauncher<Intent>? = null
    /**
     * The view model is scoped to the activity, so profileSettingsState and
     * originalProfileSettingsState are held by the view model rather than by this fragment.
     */
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here ties the subscription to the fragment's lifecycle through AutoDispose
        // rather than to the view's.
        registerObserver()
        registerImageSelectionIntent()
    }

    /**
     * Listens to the view model's loading flag off the main thread and handles each value on the
     * main thread.
     */
    private fun registerObserver() {
        profileViewModel.getProfileSettingsLoadingStateResourceObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // true means a load or save is running, so the spinner is shown; false means the
                // data is ready to show.
                if (it) {
                    showLceLoading()
                } else {
                    if (closeFragment) {
                        // The guard is switched off first so the back press passes on to the next
                        // handler instead of opening the unsaved-changes sheet.
                        onBackPressedCallback.isEnabled = false
                        activity?.onBackPressed()
                    } else {
                        // Every finished load, including the one after a save, rebuilds the list
                        // from the current state.
                        populateViews()
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared before subscribing, so a later view creation without another visit
        // to student registration does not subscribe again.
        if (reRegister) {
            reRegister = false
            registerObserver()
        }
        binding.loadingHolder.root.setBackgroundResource(R.color.off_white)
        // The spinner stays up until the loading flag reports false and populateViews calls
        // showLceContent.
        showLceLoading()
        binding.lceContent.setBackgroundResource(R.color.off_white)
        toolbar?.apply {
            title = getString(R.string.title_profile)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
            inflateMenu(R.menu.menu_profile_settings_save)
            // Save starts disabled; populateViews and onAction enable it only once
            // hasChangesBeenMade reports true.
            menu.findItem(R.id.action_settings_save).isEnabled = false
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_settings_save) {
                    saveData()
                    // The item is disabled after tapping so it cannot start a second save before
                    // the next change check turns it back on.
                    it.isEnabled = false
                }
                // Returning false reports the click as not consumed.
                false
            }
            setNavigationOnClickListener {
                // Going through the activity's back press lets onBackPressedCallback catch the
                // toolbar arrow the same way as the system back button.
                requireActivity().onBackPressed()
            }
        }

        // Added with the view lifecycle as owner, so the callback is removed when the view is
        // destroyed. It only intercepts back while isEnabled is true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // These delegates render the item types that populateViews builds, such as TextInputItem,
        // DateInputItem, ProfileImageItem, Header4Item, HeaderWithTextItem and ContactSupportItem.
        adapter.addDelegates(
            TextInputDelegate(R.layout.item_text_input_profile_setting_delegate),
            DateInputDelegate(),
            ProfileImageDelegate(),
            Header4Delegate(),
            ContactSupportDelegate(),
            HeaderWithTextDelegate()
        )
        // Item actions from every delegate come back to onAction on this fragment.
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    /**
     * Builds the full item list in display order from profileSettingsState on every call, so all
     * edits must already be in that state before this runs.
     */
    private fun populateViews() {
        toolbar?.let {
            it.menu.findItem(R.id.action_settings_save).isEnabled =
                profileViewModel.hasChangesBeenMade()
        }

        // The back guard follows the same change check as the save item, so back only asks for
        // confirmation while there are unsaved edits.
        onBackPressedCallback.isEnabled = profileViewModel.hasChangesBeenMade()
        val list = mutableListOf<AdapterDelegateItem>()
        val profileUri = profileViewModel.profileSettingsState.profileImage
        // The picture row is first; after a crop it shows the new uri, because the crop callback
        // stores the uri before calling this method.
        list.add(ProfileImageItem(profileUri))

        list.add(
            SpaceItem(
                size = "medium",
                backgroundColor = ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        list.add(
            SpaceItem(
                size = "nano",
                backgroundColor = ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        list.add(
            SpaceItem(
                size = "nano",
                backgroundColor = ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        // checkTextInputs tells the three text fields apart by these hint strings, so each hint
        // must stay unique and match the strings used there.
        list.add(
            TextInputItem(
                hint = getString(R.string.profile_settings_name),
                hintTextColor = R.color.tapa,
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.off_white),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                inputFilters = arrayOf<InputFilter>(EmojiExclusionFilter()),
                imeOptions = EditorInfo.IME_ACTION_NEXT,
                text = profileViewModel.profileSettingsState.firstName
            )
        )
        list.add(
            TextInputItem(
                hint = getString(R.string.profile_settings_lastname),
                hintTextColor = R.color.tapa,
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.off_white),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                inputFilters = arrayOf<InputFilter>(EmojiExclusionFilter()),
                imeOptions = EditorInfo.IME_ACTION_NEXT,
                text = profileViewModel.profileSettingsState.lastname
            )
        )

        list.add(
            TextInputItem(
                hint = getString(R.string.profile_settings_email),
                hintTextColor = R.color.tapa,
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.off_white),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                inputFilters = arrayOf<InputFilter>(EmojiExclusionFilter()),
                imeOptions = EditorInfo.IME_ACTION_NEXT,
                text = profileViewModel.profileSettingsState.email,
                inputValidator = object : InputValidator {
                    override fun isValidInput(text: String): Boolean {
                        return if (text.isEmpty()) {
                            true
                        } else {
                            Patterns.EMAIL_ADDRESS.matcher(text).matches()
                        }
                    }

                    // Read through getString each time it is asked for, so it needs the fragment
                    // to be attached at that moment.
                    override val errorMessage: String
                        get() = getString(R.string.dialog_email_error_text)
                }
            )
        )
        list.add(
            DateInputItem(
                hint = getString(R.string.profile_settings_birthday),
                backgroundColor = ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                ),
                date = profileViewModel.profileSettingsState.dateOfBirth
            )
        )

        // A null countryCode makes the comparison false, and lowercase "se" passes because it is
        // uppercased first; only this case adds the student row.
        if (profileViewModel.profileSettingsState.countryCode?.uppercase() == "SE") {
            list.add(
                DividerItem(
                    ContextCompat.getColor(requireContext(), R.color.white_four),
                    getPx(R.dimen.material_baseline_grid_x2),
                    getPx(R.dimen.material_baseline_grid_x2)
                )
            )
            // Both header texts produce Header4Item, so tapping either one sends Header4Delegate's
            // click action and opens student registration.
            if (profileViewModel.profileSettingsState.isStudent) {
                list.add(
                    Header4Item(
                        text = getString(R.string.profile_settings_already_student),
                        backgroundColorInt = ContextCompat.getColor(
                            requireContext(),
                            R.color.off_white
                        )
                    )
                )
            } else {
                list.add(
                    Header4Item(
                        text = getString(R.string.profile_settings_student),
                        backgroundColorInt = ContextCompat.getColor(
                            requireContext(),
                            R.color.off_white
                        )
                    )
                )
            }
        }

        list.add(
            DividerItem(
                ContextCompat.getColor(requireContext(), R.color.white_four),
                getPx(R.dimen.material_baseline_grid_x2),
                getPx(R.dimen.material_baseline_grid_x2)
            )
        )

        list.add(
            SpaceItem(
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
                customSize = 32.dpToPx
            )
        )

        // The membership section is added only when at least one of vip, staff or isStudent is
        // set.
        if (profileViewModel.profileSettingsState.vip ||
            profileViewModel.profileSettingsState.staff ||
            profileViewModel.profileSettingsState.isStudent
        ) {
            list.add(
                HeaderWithTextItem(
                    title = getString(R.string.profile_settings_membership),
                    titleSize = 17f,
                    style = R.style.H4,
                    textColor = R.color.eh_black,
                    backGroundColor = R.color.off_white,
                    startPadding = 16,
                    endPadding = 16
                )
            )

            // The label text comes from HelperFunctions using the same three flags that decided
            // whether this section is shown.
            list.add(
                HeaderWithTextItem(
                    title = HelperFunctions.getMemberTypeLabel(
                        requireContext(),
                        profileViewModel.profileSettingsState.vip,
                        profileViewModel.profileSettingsState.staff,
                        profileViewModel.profileSettingsState.isStudent,
                        false
                    ),
                    titleSize = 17f,
                    style = R.style.H4,
                    textColor = R.color.eh_black,
                    backGroundColor = R.color.off_white,
                    startPadding = 16,
                    endPadding = 16
                )
            )

            list.add(
                SpaceItem(
                    size = "large",
                    backgroundColor = ContextCompat.getColor(
                        binding.recyclerView.context,
                        R.color.off_white
                    ),
                    customSize = 16.dpToPx
                )
            )
        }

        // A null country becomes an empty string, so with a country of "Sweden" and a currency of
        // "SEK" the text is "Sweden, SEK", and with no country it is ", SEK".
        val countryText =
            "${profileViewModel.profileSettingsState.country ?: ""}, ${profileViewModel.profileSettingsState.currencyCode}"
        list.add(ContactSupportItem(countryText))

        adapter.setItems(list)

        // Replaces the spinner once the new items are set.
        showLceContent()
    }

    private fun callSelectFileIntent() {
        result?.let {
            showChooserIntent(requireActivity(), it)
        }
    }

    /**
     * Routes each delegate action to its handler, then re-runs the change check, because any of
     * these actions may have changed the state.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ProfileImageDelegate.Action.ClickAction -> {
                callSelectFileIntent()
            }
            is TextInputDelegate.Action.TextChanged -> {
                // Text edits only update state; the list is not rebuilt, so the field keeps its
                // cursor and keyboard.
                checkTextInputs(action)
            }
            is DateInputDelegate.Action.DateChanged -> {
                // The date is written straight into the state with no comparison, and the change
                // check below decides whether save is enabled.
                profileViewModel.profileSettingsState.dateOfBirth = action.text
            }
            is Header4Delegate.Action.ClickAction -> {
                safeNavigate(
                    ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToSettingsStudentRegistrationFragment()
                )
                // Set after navigating, so that coming back to this screen re-subscribes in
                // onViewCreated.
                reRegister = true
            }
            is ListItemDelegate.Action.ClickAction -> {
                with(action) {
                    // The list item is identified only by comparing its label with the
                    // support-contacts string.
                    if (item.label == getString(R.string.profile_support_contacts)) {
                        handleContactSupport()
                    }
                }
            }
            is ContactSupportDelegate.Action.ClickAction -> {
                HelperFunctions.handleContactSupport(requireContext())
            }
        }
        toolbar?.let {
            it.menu.findItem(R.id.action_settings_save).isEnabled =
                profileViewModel.hasChangesBeenMade()
        }

        onBackPressedCallback.isEnabled = profileViewModel.hasChangesBeenMade()
    }

    /**
     * Finds the edited field by matching the item's hint against the same strings used in
     * populateViews; a hint that matches none of them is ignored.
     */
    private fun checkTextInputs(action: TextInputDelegate.Action.TextChanged) {
        when (action.item.hint) {
            getString(R.string.profile_settings_name) -> {
                // The state is written only when the text differs from the stored value, so
                // repeated callbacks with the same text leave it alone.
                if (action.text != profileViewModel.profileSettingsState.firstName) {
                    profileViewModel.profileSettingsState.firstName = action.text
                }
            }
            getString(R.string.profile_settings_lastname) -> {
                if (action.text != profileViewModel.profileSettingsState.lastname) {
                    profileViewModel.profileSettingsState.lastname = action.text
                }
            }
            getString(R.string.profile_settings_email) -> {
                if (action.text != profileViewModel.profileSettingsState.email) {
                    profileViewModel.profileSettingsState.email = action.text
                }
            }
        }
    }

    private fun saveData() {
        // RESULT_OK is set on the activity before any request starts, even when nothing has
        // changed.
        requireActivity().setResult(Activity.RESULT_OK)
        val list = mutableListOf<PatchAddOp>()
        // Null fields are skipped, so a field is sent only when it has a value that differs from
        // the original.
        profileViewModel.profileSettingsState.dateOfBirth?.let {
            if (profileViewModel.originalProfileSettingsState.dateOfBirth != it) {
                // The date is sent in ISO local form, so 7 April 1990 becomes "1990-04-07".
                list.add(
                    PatchAddOp(
                        it.format(
                            DateTimeFormatter.ISO_LOCAL_DATE
                        ),
                        "dateOfBirth"
                    )
                )
            }
        }

        profileViewModel.profileSettingsState.firstName?.let {
            if (profileViewModel.originalProfileSettingsState.firstName != it) {
                list.add(PatchAddOp(it, "firstName"))
            }
        }

        profileViewModel.profileSettingsState.lastname?.let {
            if (profileViewModel.originalProfileSettingsState.lastname != it) {
                // The state field is named lastname but the patch key sent is "lastName".
                list.add(PatchAddOp(it, "lastName"))
            }
        }

        profileViewModel.profileSettingsState.email?.let {
            if (profileViewModel.originalProfileSettingsState.email != it) {
                // The email-change event is sent before the patch, with the old address, or an
                // empty string when the original was null, and the new one.
                profileViewModel.sendEmailActionEvent(
                    profileViewModel.originalProfileSettingsState.email ?: "",
                    it
                )
                list.add(PatchAddOp(it, "email"))
            }
        }

        // All changed fields go out in one patchMember call as varargs, and the call is skipped
        // when nothing differs.
        if (list.isNotEmpty()) {
            showLceLoading()
            profileViewModel.patchMember(*list.toTypedArray())
        }

        // The picture is sent whenever profileImage is non-null, independently of the patch; both
        // paths only show the spinner, and the loading flag later hides it.
        profileViewModel.profileSettingsState.profileImage?.let {
            showLceLoading()
            profileViewModel.sendProfileImage(it, binding.recyclerView.context)
        }
    }

    private fun registerImageSelectionIntent() {
        // Registered on the fragment from onCreate, so the launcher exists before the fragment is
        // started.
        result = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Does nothing when the returned intent or its uri is null; otherwise the chosen
                // file goes to the cropper with a fixed aspect ratio.
                result.data?.data?.let { uri ->
                    cropImage.launch(
                        CropImageContractOptions(
                            uri,
                            CropImageOptions(fixAspectRatio = true)
                        )
                    )
                }
            } else {
                // A cancelled or failed chooser only logs, and the state is left as it was.
                Timber.v("File selection failed.")
            }
        }
    }

    /**
     * Registered in a property initializer, which runs when the fragment is constructed, so this
     * launcher exists before onCreate.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            eventLogger.logEventProfilePictureAdded()
            // The cropped uri replaces the image in the state, and the rebuild shows it and
            // re-checks the save item and back guard.
            profileViewModel.profileSettingsState.profileImage = result.uriContent
            populateViews()
        } else {
            // Cancellation is logged separately from other failures; neither one changes the
            // state.
            if (result is CropImage.CancelledResult) {
                Timber.v("cropping image was cancelled by the user")
            } else {
                Timber.v("Cropping failed.")
            }
        }
    }

    /**
     * Converts a dimension resource to whole pixels for the divider items.
     */
    private fun getPx(dimenRes: Int): Int {
        return requireContext().resources.getDimensionPixelSize(
            dimenRes
        )
    }

    /**
     * Starts disabled and is enabled only while hasChangesBeenMade is true; while enabled it shows
     * a confirm sheet instead of leaving.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showConfirmActionBottomSheet(
                requireContext(),
                getString(R.string.dialog_unsaved_changes_title),
                getString(R.string.dialog_unsaved_changes_message),
                getString(com.welvenex.common.R.string.general_yes_text),
                getString(com.welvenex.common.R.string.general_no_text),
                {
                    // Confirming switches the guard off and then presses back again, so that
                    // second press leaves the screen; the other two callbacks do nothing, so the
                    // user stays on the screen with edits kept.
                    isEnabled = false
                    activity?.onBackPressed()
                },
                {},
                {}
            )
        }
    }
}
