package com.welvenex.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Provides utility methods for creating and receiving BankID request-response.
 */
class BankIdHandler {
    companion object {
        /**
         * The request code when sending a request to the BankID app, also used to verify the request
         * when receiving the response.
         */
        private const val sBankIdRequestCode = 4268

        /** Name of BankID app. */
        private const val sBankIdPackageName = "com.bankid.bus"

        fun isBankIdInstalled(context: Context?): Boolean {
            // A null context is reported as not installed rather than throwing.
            if (context == null)
                return false

            try {
                // getApplicationInfo throws NameNotFoundException when the package is absent,
                // which is the only not-installed signal used here.
                context.packageManager.getApplicationInfo(sBankIdPackageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }

            return true
        }

        /**
         * Starts BankID app using an Intent with a link provided in the response from invoking API
         * with the backend.
         * @return True if successful, false if unsuccessful.
         */
        fun startBankId(activity: Activity, data: String): Boolean {
            val intent = Intent(Intent.ACTION_VIEW)
            // Setting the package limits the link to the BankID app, so no other handler can
            // receive it.
            intent.setPackage(sBankIdPackageName)
            intent.data = Uri.parse(data)

            return try {
                // The result comes back through onActivityResult with this request code, which
                // isResultBankId checks.
                activity.startActivityForResult(intent, sBankIdRequestCode)
                true
            } catch (ex: Exception) {
                // ActivityNotFoundException can be thrown within startActivityForResult
                false
            }
        }

        /**
         * Checks if the request code in the callback response was sent to BankId.
         */
        fun isResultBankId(requestCode: Int): Boolean {
            return requestCode == sBankIdRequestCode
        }

        /**
         * Checks if the result of the operation in BankID was successful.
         * @return True if successful, false if unsuccessful.
         */
        fun wasSuccessful(resultCode: Int, data: Intent?): Boolean {
            // Only the result code decides success; the returned intent is not inspected.
            return resultCode == Activity.RESULT_OK
        }
    }
}
