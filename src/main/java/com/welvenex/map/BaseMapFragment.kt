/*
 * Lets map screens check and request fine location permission and react to the user's answer
 * through two overridable hooks. askForLocationPermission starts the request. The system then
 * calls onRequestPermissionsResult, which checks the permission again and calls
 * onLocationPermissionGranted or onLocationPermissionDenied.
 */
package com.welvenex.map

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

abstract class BaseMapFragment : Fragment() {

    /**
     * Tags this fragment's own request, so results that arrive with other request codes are
     * ignored.
     */
    private val locationRequestCode = 1674

    fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * When the permission is already held, no request is made, so neither hook runs; callers must
     * handle that case through hasLocationPermission.
     */
    fun askForLocationPermission() {
        if (!hasLocationPermission()) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode) {
            // Reads the current permission state instead of grantResults, so an empty result array
            // from a cancelled dialog counts as denied.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onLocationPermissionGranted()
            } else {
                onLocationPermissionDenied()
            }
        }
    }

    /**
     * Both hooks do nothing by default; subclasses override only the ones they need.
     */
    open fun onLocationPermissionGranted() {
    }

    open fun onLocationPermissionDenied() {
    }
}
