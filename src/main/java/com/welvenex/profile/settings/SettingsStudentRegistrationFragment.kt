/*
 * Shows a settings list for registering or deregistering the member as a student and sends the
 * choice to ProfileViewModel. onViewCreated sets up the injected adapter, makes this fragment its
 * action callback and observes the member model stream, and each emitted model rebuilds the whole
 * list in populateViews. Text typed into the input row is saved in personalNumber through
 * onAction, and sendData reads it after a button click. The button label picks the request, so
 * populateViews and onAction must use the same string resource.
 */
package com.welvenex.profile.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ButtonDelegate
import com.welvenex.delegates.delegates.InputValidator
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.delegates.TextInputDelegate
import com.welvenex.delegates.delegates.TextInputItem
import com.welvenex.delegates.items.ButtonItem
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.delegates.DescriptionDelegate
import com.welvenex.profile.delegates.DescriptionItem
import com.welvenex.profile.viewmodel.ProfileViewModel
import welvenex.common.extensions.isValisSwedishSocialSecuritynumber
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import io.reactivex.BackpressureStrategy
import org.koin.android.ext.android.inject

class SettingsStudentRegistrationFragment : BaseProfileListLceFragment() {

    /**
     * Holds the latest text from the input row; it starts empty and is not cleared when the list
     * is rebuilt.
     */
    private var personalNumber = ""
    private val profileViewModel: ProfileViewModel by inject()
    private val screenTracker: ScreenTracker by inject()
    private val memberRepo: MemberRepo by inject()
    private val adapter: EhDelegatesAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lceContent.setBackgroundResource(R.color.white)
        binding.loadingHolder.root.setBackgroundResource(R.color.white)
        toolbar?.title = getString(R.string.profile_settings_student)
        adapter.addDelegates(
                ListItemDelegate(),
                TextInputDelegate(),
                DescriptionDelegate()
        )
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // With LATEST, if models arrive faster than they are consumed, only the newest is kept,
        // and observation is bound to this fragment as lifecycle owner.
        memberRepo
                .getMemberModelObservable()
                .toLiveData(BackpressureStrategy.LATEST)
                .observeNonNull(this) { populateViews(it) }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun populateViews(memberModel: MemberModel) {
        val homeItems = ArrayList<AdapterDelegateItem>()
        homeItems.addAll(getTopItems())
        if (memberModel.student) {
            val text = getString(R.string.profile_settings_already_student)
            // Keeps only the text before the first 'T' of studentUntil, so a date-time value shows
            // just its date part; a value with no 'T' is used whole.
            val updateTextText = getString(
                    R.string.profile_settings_already_student_until,
                    memberModel.studentUntil.split('T')[0]
            )
            homeItems.add(ListItem(label = text, description = updateTextText))
            val backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            val descriptionItem = DescriptionItem(
                    description = getString(R.string.profile_settings_student_alreadystudent_longtext),
                    backgroundColor = backgroundColor
            )
            homeItems.add(descriptionItem)
        } else {
            // Input is capped at ten characters, and the error message is looked up from resources
            // each time errorMessage is read.
            homeItems.add(
                    TextInputItem(
                            label = getString(R.string.profile_settings_studentText),
                            hint = getString(R.string.student_hint),
                            description = getString(R.string.profile_settings_student_longtext),
                            backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white),
                            maxLength = 10,
                            inputValidator = object : InputValidator {
                                override fun isValidInput(text: String): Boolean {
                                    return text.isValisSwedishSocialSecuritynumber()
                                }

                                override val errorMessage: String
                                    get() = getString(R.string.dialog_error_student_wrong_social_security_number)
                            }
                    )
            )
        }
        // The label comes from the same student flag as the rows above, and onAction compares it
        // with the register string to decide the request.
        homeItems.add(
                ButtonItem(
                        text = if (memberModel.student) {
                            getString(R.string.profile_settings_student_deregister_button)
                        } else {
                            getString(R.string.profile_settings_student_register_button)
                        },
                        backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
                )
        )
        // The top and bottom items wrap the student rows on both branches.
        homeItems.addAll(getBottomItems())
        adapter.setItems(homeItems)
        // This is the only place content is shown again, so the loading state set in sendData
        // stays until the observed model emits again.
        showLceContent()
    }

    /**
     * Each branch yields Unit, so the when expression is the function body.
     */
    override fun onAction(action: AdapterDelegateAction) = when (action) {
        is ButtonDelegate.Action.ClickButton -> {
            // The button label tells whether it registers or deregisters
            sendData(registerMember = action.item.text == getString(R.string.profile_settings_student_register_button))
        }
        is TextInputDelegate.Action.TextChanged -> {
            // Stores the raw text whether or not it passes the validator; sendData checks only
            // that it is not blank.
            personalNumber = action.text
            Unit
        }
        else -> Unit
    }

    private fun sendData(registerMember: Boolean) {
        // A register click with blank input does nothing at all, not even showing the loading
        // state.
        if (registerMember && personalNumber.isNotBlank()) {
            showLceLoading()
            profileViewModel.registerStudent(personalNumber)
        } else if (!registerMember) {
            showLceLoading()
            profileViewModel.deregisterStudent()
        }
    }
}
