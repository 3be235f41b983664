package com.welvenex.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.Fragment

class SwishHandler {

    companion object {
        private const val sSwishRequestCode = 1958
        private const val sSwishPackageName = "se.bankgirot.swish"

        fun isSwishInstalled(context: Context?): Boolean {
            var result = false
            if (context != null) {
                try {
                    // Throws NameNotFoundException when the package is absent, leaving result
                    // false; a null context also yields false.
                    context.packageManager.getApplicationInfo(sSwishPackageName, 0)
                    result = true
                } catch (_: PackageManager.NameNotFoundException) {}
            }
            return result
        }

        @Throws(SwishNotAvailableThrowable::class)
        fun startSwish(
            fragment: Fragment,
            token: String,
            callBackUrl: String
        ) {
            val uri = Uri.parse("swish://paymentrequest?token=$token&callbackurl=$callBackUrl")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                `package` = sSwishPackageName
            }

            try {
                // Any exception here, such as no activity matching the intent, becomes
                // SwishNotAvailableThrowable.
                fragment.startActivityForResult(intent, sSwishRequestCode)
            } catch (_: Exception) {
                throw SwishNotAvailableThrowable()
            }
        }

        fun isResultSwish(requestCode: Int): Boolean = sSwishRequestCode == requestCode
        fun wasSuccessful(resultCode: Int, data: Intent?) = resultCode == Activity.RESULT_OK
    }
}
