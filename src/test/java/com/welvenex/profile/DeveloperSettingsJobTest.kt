/*
 * Turns on DEVELOPER_MODE, opens the developer_settings link, picks the TEST backend in
 * SelectBackendFragment and waits for the app to restart. It then checks that CURRENT_BACKEND
 * holds the TEST URL. It also checks that a separate Koin application, built from the same prefs
 * and the CurrentBackendUrl definition, resolves the API_HOST HttpUrl from that stored URL.
 */
package com.welvenex.profile

import android.view.View
import com.welvenex.common.util.Constants
import com.welvenex.profile.developersettings.SelectBackendFragment
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.welvenex.app.CurrentBackendUrl
import se.welvenex.app.Qualifiers
import welvenex.core.prefs.EhPrefs

/** In developer mode, the developer settings show the backend and a chosen backend is stored for the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class DeveloperSettingsJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun chosenBackendIsStoredForTheRestart() {
        // Set before the screen opens, so the screen is already in developer mode on its first
        // load.
        kit.payments.start.prefs.DEVELOPER_MODE = true
        val activity = kit.open("developer_settings")
        val root = activity.window.decorView
        val select = activity.getString(R.string.select_backend_title)
        // The row shows PROD before anything is chosen, so the change starts from a known backend.
        waitFor(what = "the backend row") { Views.withText(root, activity.getString(R.string.current_backend, "PROD")) != null }

        Views.tapRow(root, select)
        lateinit var picker: View
        // The picker is found as a fragment in the activity's manager, and its view is kept so the
        // next tap searches only the picker's rows.
        waitFor(what = "the backends") { Views.find<SelectBackendFragment>(activity.supportFragmentManager)?.view?.also { picker = it } != null }
        Views.tapRow(picker, Constants.Backends.TEST.name)

        // Choosing a backend restarts the app, so the stored value is read only after the restart.
        kit.awaitRestart()
        assertEquals(Constants.Backends.TEST.url, kit.payments.start.prefs.CURRENT_BACKEND)
        // The restarted process's Koin resolves the API host afresh from the stored backend.
        val prefs = GlobalContext.get().get<EhPrefs>()
        // koinApplication builds a container without starting it globally, so resolving from it
        // leaves the running container untouched.
        val next = koinApplication { modules(module { single { prefs }; single(Qualifiers.API_HOST, definition = CurrentBackendUrl) }) }
        assertEquals(Constants.Backends.TEST.url.toHttpUrl(), next.koin.get<HttpUrl>(Qualifiers.API_HOST))
    }
}
