/*
 * Carries update details so the splash can open the update screen.
 */
package se.welvenex.app.splash

import welvenex.core.model.AppUpdateInfo

class NeedsUpdateException(val updateArgs: AppUpdateInfo) : Exception()
