/*
 * Builds an explicit intent that opens VerifyActivity from any Context.
 */
package se.welvenex.app.activities.registration

import android.content.Context
import android.content.Intent

fun Context.verifyActivityIntent(): Intent {
    return Intent(this, VerifyActivity::class.java)
}
