/*
 * Builds and launches a system chooser for picking an image. showChooserIntent asks
 * getGalleryIntents for one GET_CONTENT intent per installed app, falling back to per-app PICK
 * intents if there are none. It passes that list as the chooser's initial entries and starts the
 * chooser through the caller's launcher, which receives the result.
 */
package com.welvenex.common

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher

fun showChooserIntent(activity: Activity, intentChooser: ActivityResultLauncher<Intent>) {
    val cameraIntents: MutableList<Intent> = ArrayList()
    val packageManager = activity.packageManager

    val intentListDocs = getGalleryIntents(packageManager, Intent.ACTION_GET_CONTENT)

    // Fall back to gallery pickers only when no document picker is available.
    val listIntentsAll = when {
        intentListDocs.isNotEmpty() -> {
            intentListDocs
        }
        else -> {
            getGalleryIntents(packageManager, Intent.ACTION_PICK)
        }
    }

    cameraIntents += listIntentsAll

    // With no resolved apps, the chooser wraps a bare Intent. Otherwise it wraps a PICK intent for
    // external images, because setting the action here replaces the ACTION_CHOOSER given to the
    // constructor.
    val chooserIntent = when (listIntentsAll.isEmpty()) {

        true -> {
            Intent()
        }
        else -> {
            Intent(Intent.ACTION_CHOOSER, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).also {
                it.action = Intent.ACTION_PICK
                it.type = "image/*"
            }
        }
    }

    val chooserIntentFinal = Intent.createChooser(chooserIntent, "").apply {
        // EXTRA_INITIAL_INTENTS adds each per-app intent as its own entry in the chooser list.
        putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())
    }

    intentChooser.launch(chooserIntentFinal)


}

private fun getGalleryIntents(
    packageManager: PackageManager,
    action: String
): List<Intent> {

    val intents: MutableList<Intent> = mutableListOf()

    val galleryIntent = when (action) {
        Intent.ACTION_GET_CONTENT -> Intent(action)
        else -> Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }.also {
        it.type = "image/*"
    }
    val listGallery =
        packageManager.queryIntentActivities(galleryIntent, 0)
    for (res in listGallery) {
        // Each copy is pinned by component and package to one resolved activity, so the chooser
        // shows one entry per activity.
        val intent = Intent(galleryIntent)

        intent.component =
            ComponentName(res.activityInfo.packageName, res.activityInfo.name)

        intent.setPackage(res.activityInfo.packageName)
        intents += intent
    }

    // Only the first intent from this fixed package is dropped, because find and remove both stop
    // at the first match.
    val removeGoogleDriveIntent =
        intents.find {
            it.`package` == "com.google.android.apps.docs"
        }

    removeGoogleDriveIntent?.let {
        intents.remove(it)
    }
    return intents

}
