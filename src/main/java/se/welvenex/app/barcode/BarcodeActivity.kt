/*
 * Shows the signed-in member's barcode in a title-less window pinned to the top of the screen.
 * When no member number is stored, it shows a tappable not-logged-in view instead. The member
 * number from prefs decides both the barcode data and which of the two views is visible.
 */
package se.welvenex.app.barcode

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import se.welvenex.app.R
import se.welvenex.app.databinding.ActivityBarcodeBinding
import se.welvenex.app.splash.splashActivityIntent

class BarcodeActivity : AppCompatActivity() {

    private var _binding: ActivityBarcodeBinding? = null
    private val binding get() = _binding!!

    private val prefs: EhPrefs by inject()
    private val memberRepo: MemberRepo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView, so this block runs ahead of
        // inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.attributes.gravity = Gravity.TOP

        super.onCreate(savedInstanceState)
        _binding = ActivityBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The barcode is filled only when a member number exists. For example, number 123 becomes
        // "123:member", and the PIN comes from the latest member model, which may be null.
        prefs.memberNumber?.let { memberNumber ->
            binding.barcodeView.setData(
                number = "$memberNumber:member",
                pinCode = memberRepo.latestMemberModel?.pinCode,
                showExtraInfo = true,
                title = R.string.myid_barcode_section_header_title,
                isFikaShopEnabled = false
            )
        }

        binding.barcodeHolder.visibility =
            if (prefs!!.memberNumber != null) View.VISIBLE else View.GONE

        binding.notLoggedIn.visibility =
            if (prefs!!.memberNumber == null) View.VISIBLE else View.GONE

        binding.notLoggedIn.setOnClickListener {
            startActivity(splashActivityIntent())
        }
    }
}
