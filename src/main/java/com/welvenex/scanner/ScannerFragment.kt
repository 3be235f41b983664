/*
 * Shows a QR-only camera scanner and hands a scanned code's text back to the hosting activity as
 * its result. onViewCreated builds and configures the scanner view, then attaches it at once or
 * asks for the camera permission. The permission callback either attaches it or shows a panel
 * linking to the app's system settings. onResume and onPause start and stop the camera around the
 * visible period. handleResult either finishes the activity with RESULT_OK or re-arms the preview
 * for another scan.
 */
package com.welvenex.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvenex.scanner.databinding.FragmentScannerBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.core.analytics.ScreenTracker
import welvenex.core.prefs.EhPrefs
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject

class ScannerFragment : Fragment(R.layout.fragment_scanner), ZXingScannerView.ResultHandler {

    private val prefs: EhPrefs by inject()
    private val screenTracker: ScreenTracker by inject()
    private var _binding: FragmentScannerBinding? = null
    private val binding get() = _binding!!
    /**
     * Request code that onRequestPermissionsResult matches to pick out this fragment's camera
     * request.
     */
    private val requestCodeCamera = 1467

    /**
     * Created in onViewCreated; onResume and onPause use it afterwards, and the fragment lifecycle
     * always runs onViewCreated before onResume.
     */
    lateinit var scannerView: ZXingScannerView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIcon(R.drawable.ic_close_24)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            exitScannerWithSlideDown()
        }

        scannerView = ZXingScannerView(requireContext())
        scannerView.setAspectTolerance(0.5f)
        // Restricts decoding to QR codes, so other barcode formats never reach handleResult.
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        scannerView.setSquareViewFinder(true)
        scannerView.setLaserEnabled(false)
        scannerView.setShouldScaleToFill(true)
        // A transparent border hides the viewfinder outline while keeping the square finder area.
        scannerView.setBorderColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))


        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission()
        } else {
            showCamera()
        }
    }

    private fun requestPermission() {
        requestPermissions(arrayOf("android.permission.CAMERA"), requestCodeCamera)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodeCamera) {
            // Only the first entry is read. If the request was interrupted and both arrays are
            // empty, permission is null and neither the camera nor the missing-permission panel is
            // shown.
            val permission: String? = permissions.firstOrNull()
            val result = grantResults.firstOrNull()

            if (permission == Manifest.permission.CAMERA) {
                if (result != null && result == PackageManager.PERMISSION_GRANTED) {
                    showCamera()
                } else {
                    showPermissionsMissing()
                }
            }

        }
    }

    private fun showCamera() {
        // The flag is set only once the camera is actually shown, and showPermissionsMissing
        // resets it to false.
        prefs.HAS_SEEN_SCANNER_INTRO = true
        binding.missingPermissions.hide()
        binding.tooltip.show()
        // This is the only place the scanner view is attached, so after a denial the finder area
        // stays empty.
        binding.viewFinder.addView(scannerView)
    }

    private fun showPermissionsMissing() {
        prefs.HAS_SEEN_SCANNER_INTRO = false
        binding.missingPermissions.show()
        binding.tooltip.hide()

        // Opens the system details screen for this package so the user can grant the camera
        // permission by hand.
        binding.appSettings.setOnClickListener{
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + requireContext().packageName)
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // The result handler is registered again on every resume, before the camera starts.
        scannerView.setResultHandler(this)
        scannerView.startCamera()

        screenTracker.trackScreen(this)
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }


    /**
     * Null results are ignored. For example, a code whose text includes the host string anywhere
     * is returned, while any other text resumes the preview so the next code can be decoded.
     */
    override fun handleResult(rawResult: Result?) {
        rawResult?.let {
            // Only codes pointing to the app's own host are accepted; anything else keeps the scanner running
            if (rawResult.text.contains("app.cafe-scanner.example")) {
                val intent = Intent()
                // The caller reads the scanned text from the result intent under this key.
                intent.putExtra(ScannerActivity.RESULT_URL, rawResult.text)

                requireActivity().setResult(Activity.RESULT_OK, intent)
                exitScannerWithSlideDown()
            } else {
                scannerView.resumeCameraPreview(this)
            }
        }
    }

    /**
     * Finishes the activity and then overrides its closing transition: no animation for the screen
     * being revealed, and a downward slide for this one.
     */
    private fun exitScannerWithSlideDown() {
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_down)
    }
}
