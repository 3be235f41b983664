/*
 * Builds an explicit intent that opens MyIdActivity from any Context.
 */
package se.welvenex.app.activities.myid

import android.content.Context
import android.content.Intent

fun Context.myIdActivityIntent(): Intent {
    return Intent(this, MyIdActivity::class.java)
}
