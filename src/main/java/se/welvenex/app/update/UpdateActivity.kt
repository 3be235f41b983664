/*
 * Shows an update prompt from AppUpdateInfo passed as JSON in the launch intent. It compares the
 * installed version code with minVersion to choose between a mandatory and an optional message.
 * Download opens the store URL and finishes the whole task. Skip, shown only for optional updates,
 * stores latestVersion in prefs and returns RESULT_OK.
 */
package se.welvenex.app.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import welvenex.common.extensions.updateStatusBar
import welvenex.core.EhBuildConfig
import welvenex.core.model.AppUpdateInfo
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject
import se.welvenex.app.databinding.ActivityUpdateBinding

class UpdateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUpdateBinding

    private val buildConfig: EhBuildConfig by inject()
    private val prefs: EhPrefs by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This key must match the one written by updateActivityIntent, or the arguments cannot be
        // read back.
        val args = Gson().fromJson(intent.getStringExtra("updateActivity__args"), AppUpdateInfo::class.java)
        val buildVersionNumber = buildConfig.VERSION_CODE

        // With version code 40 and minVersion 42, the update is required, the min-version message
        // shows and skip is hidden. At 42 or above, the latest-version message shows and skip is
        // visible.
        val isUpdateRequired = buildVersionNumber < args.minVersion
        val message = when {
            isUpdateRequired -> args.minVersionMessage
            else -> args.latestVersionMessage
        }
        val isUpdateEncouraged = buildVersionNumber >= args.minVersion

        binding.message.text = message
        binding.skipButton.visibility = when {
            isUpdateEncouraged -> View.VISIBLE
            else -> View.GONE
        }

        binding.downloadButton.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(args.playStoreUrl))
            )
            finishAffinity()
        }
        binding.skipButton.setOnClickListener {

            saveUserHasBeenPrompted(args.latestVersion)

            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun saveUserHasBeenPrompted(latestAndroidVersionNumber: Int) {
        prefs.LATEST_APP_VERSION_PROMPT = latestAndroidVersionNumber
    }

    companion object {
        var REQUEST_CODE = 7982
    }
}
