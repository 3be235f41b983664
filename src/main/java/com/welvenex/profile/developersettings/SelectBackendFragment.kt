package com.welvenex.profile.developersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvenex.common.util.Constants
import com.welvenex.profile.databinding.FragmentSelectBackendBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject

/**
 * Developer-mode picker for the backend: the chosen URL is stored as the current backend and the
 * app restarts, since the API clients read the backend only once per process.
 */
class SelectBackendFragment : DialogFragment() {

    private val prefs: EhPrefs by inject()
    private var _binding: FragmentSelectBackendBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectBackendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backendList.adapter = BackendSelectionAdapter { backend ->
            prefs.CURRENT_BACKEND = backend.url
            dismiss()
            // This restarts the whole process, so nothing after this call can be relied on to run.
            ProcessPhoenix.triggerRebirth(requireContext())
        }.apply { items = Constants.Backends.values().toList() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the dialog does not keep the destroyed view tree alive.
        _binding = null
    }
}
