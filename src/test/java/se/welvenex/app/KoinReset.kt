package se.welvenex.app

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the application (and so starts the app's Koin) once per test in one JVM;
 * the Koin a test before left running is stopped first, as a new process would start empty.
 */
class KoinReset : TestEnvironmentLifecyclePlugin {
    /**
     * Runs before the application is set up, so the app's own Koin start never finds a Koin still
     * running.
     */
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
