/*
 * Compares the running build with the server's least allowed version. The Completable fails with
 * NeedsUpdateException when the build is older and completes otherwise.
 */
package se.welvenex.app.repositories

import android.content.Context

import welvenex.core.EhBuildConfig
import welvenex.core.model.AppUpdateInfo
import welvenex.core.usecases.GetLeastAllowedVersionUseCase

import io.reactivex.Completable

import se.welvenex.app.R
import se.welvenex.app.splash.NeedsUpdateException

class AppInfoRepo(
  private val context: Context,
  private val buildConfig: EhBuildConfig
) {


  fun getAppUpdateInfo(): Completable {
    val clientCode = "androidPhone"

    return GetLeastAllowedVersionUseCase(clientCode)
      .single()
      .doOnSuccess { updateResult ->

        val updateArgs = AppUpdateInfo(
          minVersion = updateResult.clientApplicationBuildNumber,
          minVersionMessage = context.getString(R.string.new_version_message_forced),
          latestVersion = updateResult.clientApplicationBuildNumber,
          latestVersionMessage = context.getString(R.string.new_version_message_recommended),
          playStoreUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
        )
        // A throw inside doOnSuccess becomes the Completable's error. For example, with a minimum
        // of 120, build 118 errors and build 120 completes.
        if (updateArgs.minVersion > buildConfig.VERSION_CODE) {
          throw NeedsUpdateException(updateArgs)
        }
      }.ignoreElement()
  }


}
