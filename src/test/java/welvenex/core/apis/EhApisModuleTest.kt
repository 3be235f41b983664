/*
 * Tests that run the app's API use cases over real HTTP, using the EhPrefs and EhBuildConfig from
 * the app's Koin context. setUp starts a loopback HttpServer that records each request's path and
 * headers and answers with a fixed JSON body for that path. It then points CURRENT_BACKEND at the
 * server and stores a logged-in member. Each test calls one use case blocking and checks the paths
 * requested, the headers sent and the fields parsed from the reply. tearDown resets the
 * main-thread scheduler and stops the server.
 */
package welvenex.core.apis

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.welvenex.common.util.AuthorizationHandler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.GetConfigUseCase
import welvenex.core.usecases.GetLeastAllowedVersionUseCase
import welvenex.core.usecases.member.GetMemberUseCase
import welvenex.core.usecases.shop.GetCoffeeShopsUseCase
import welvenex.core.usecases.shop.GetPreOrderCoffeeShopsUseCase
import java.net.InetSocketAddress

/** ehApisModules on the app's own Koin, its backend setting pointed at a local server standing in for the backend. */
@RunWith(RobolectricTestRunner::class)
class EhApisModuleTest {

    /**
     * Port 0 lets the system choose a free port, which setUp reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val paths = mutableListOf<String>()
    private val headers = mutableListOf<Headers>()
    private val prefs: EhPrefs = GlobalContext.get().get()
    private val buildConfig: EhBuildConfig = GlobalContext.get().get()
    /**
     * The answers are keyed by request path. A path not listed here has no entry, so getValue
     * throws inside the handler.
     */
    private val answers = mapOf(
        "/beproud/api/Member/v2/1234" to """{"myWelveNexNumber":"1234","firstName":"Anna","homeCountryCode":"SE","balance":{"amount":12.5,"currency":"SEK","countryCode":"SE"}}""",
        "/beproud/doeapi/api/Application/v1/configuration/1234" to """{"configuration":{"IsPreorderEnabled":true,"IsPreorderNotAsapButSameDayEnabled":true}}""",
        "/beproud/api/Application/v1/androidPhone/leastallowedversion" to """{"clientApplicationDeviceType":"androidPhone","clientApplicationBuildNumber":17000}""",
        "/beproud/doeapi/api/Shop/v2" to "{}",
        "/beproud/api/CoffeeShop/v3" to "{}",
    )

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            headers += exchange.requestHeaders
            // The content length is declared as the exact body size before writing, and use closes
            // the stream, which ends the exchange.
            val body = answers.getValue(exchange.requestURI.path).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Main-thread delivery runs on the calling thread, so blockingGet does not wait on a main
        // looper nobody drains.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The backend URL ends in a slash, and request paths are resolved against it.
        prefs.CURRENT_BACKEND = "http://127.0.0.1:${server.address.port}/"
        // member 1234 logged in on this phone, as LoginUtils.login does
        prefs.SMSCODE = "123456"
        prefs.memberNumber = "1234"
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        server.stop(0)
    }

    @Test
    fun memberComesFromBeproudWithTheAuthAndDeviceHeaders() {
        // single() takes the first emission as a Single so blockingGet can return the member.
        val member = GetMemberUseCase("1234").single().blockingGet()

        assertEquals(listOf("/beproud/api/Member/v2/1234"), paths)
        // The BPAuth header must match the string AuthorizationHandler builds from the same prefs
        // and build config.
        assertEquals(AuthorizationHandler.getAuthorizationString(prefs, buildConfig), headers[0].getFirst("BPAuth"))
        assertEquals("Android", headers[0].getFirst("OS"))
        assertEquals(buildConfig.VERSION_NAME, headers[0].getFirst("AppVersion"))
        assertEquals("Anna", member.firstName)
        assertEquals(12.5, member.balance.amount, 0.0)
    }

    @Test
    fun configComesFromDoeWithAuthAndItsFlagsMapped() {
        val config = GetConfigUseCase("1234").single().blockingGet().configuration

        assertEquals(listOf("/beproud/doeapi/api/Application/v1/configuration/1234"), paths)
        assertEquals(AuthorizationHandler.getAuthorizationString(prefs, buildConfig), headers[0].getFirst("BPAuth"))
        assertTrue(config.isOrderEnabled)
        assertTrue(config.isOrderLaterEnabled)
        // The reply sets only the two preorder keys, yet upsell after the order screen is expected
        // on and upsell on the order screen off.
        assertTrue(config.isUpsellEnabledAfterOrderScreen)
        assertFalse(config.isUpsellEnabledOnOrderScreen)
    }

    @Test
    fun applicationApiGoesOutWithoutTheAuthHeader() {
        val version = GetLeastAllowedVersionUseCase("androidPhone").single().blockingGet()

        assertEquals(listOf("/beproud/api/Application/v1/androidPhone/leastallowedversion"), paths)
        // The application endpoint goes out without BPAuth but still sends the OS header.
        assertNull(headers[0].getFirst("BPAuth"))
        assertEquals("Android", headers[0].getFirst("OS"))
        assertEquals(17000, version.clientApplicationBuildNumber)
    }

    @Test
    fun shopListsWithoutTheirShopsComeOutEmpty() {
        // Both shop endpoints answer "{}", which must map to an empty list and not an error.
        assertEquals(emptyList<Any>(), GetPreOrderCoffeeShopsUseCase().single().blockingGet())
        assertEquals(emptyList<Any>(), GetCoffeeShopsUseCase().single().blockingGet())
    }
}
