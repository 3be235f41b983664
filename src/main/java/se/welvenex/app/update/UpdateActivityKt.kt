/*
 * Builds the intent that starts UpdateActivity, serialising the update info with Gson into the
 * string extra that the activity parses in onCreate.
 */
@file:JvmName("UpdateActivityKt")

package se.welvenex.app.update

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import welvenex.core.model.AppUpdateInfo

private const val UPDATE_ACTIVITY_ARGS = "updateActivity__args"

fun Context.updateActivityIntent(args: AppUpdateInfo): Intent {
    return Intent(this, UpdateActivity::class.java).putExtra(UPDATE_ACTIVITY_ARGS, Gson().toJson(args))
}
