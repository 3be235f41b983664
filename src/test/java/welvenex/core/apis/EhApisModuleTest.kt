package welvenex.core.apis

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.GetConfigUseCase
import welvenex.core.usecases.GetLeastAllowedVersionUseCase
import welvenex.core.usecases.member.GetMemberUseCase
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/** ehApisModules as the app loads it, against a local server standing in for the backend. */
@RunWith(RobolectricTestRunner::class)
class EhApisModuleTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val paths = mutableListOf<String>()
    private val headers = mutableListOf<Headers>()
    private val answers = mapOf(
        "/beproud/api/Member/v2/1234" to """{"myWelveNexNumber":"1234","firstName":"Anna","homeCountryCode":"SE","balance":{"amount":12.5,"currency":"SEK","countryCode":"SE"}}""",
        "/beproud/doeapi/api/Application/v1/configuration/1234" to """{"configuration":{"IsPreorderEnabled":true,"IsPreorderNotAsapButSameDayEnabled":true}}""",
        "/beproud/api/Application/v1/androidPhone/leastallowedversion" to """{"clientApplicationDeviceType":"androidPhone","clientApplicationBuildNumber":17000}""",
    )

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            headers += exchange.requestHeaders
            val body = answers.getValue(exchange.requestURI.path).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val root = "http://127.0.0.1:${server.address.port}/"
        // the app's Koin, its backend setting pointed at the local server
        loadKoinModules(module {
            single { EhApiConfig(false) { "1234;device;HASH" } }
            single<EhBuildConfig> { answering("getVERSION_NAME" to "3.9.92") }
            single<EhPrefs> { answering("getCURRENT_BACKEND" to root) }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        RxAndroidPlugins.reset()
        server.stop(0)
    }

    @Test
    fun memberComesFromBeproudWithTheAuthAndDeviceHeaders() {
        val member = GetMemberUseCase("1234").single().blockingGet()

        assertEquals(listOf("/beproud/api/Member/v2/1234"), paths)
        assertEquals("1234;device;HASH", headers[0].getFirst("BPAuth"))
        assertEquals("Android", headers[0].getFirst("OS"))
        assertEquals("3.9.92", headers[0].getFirst("AppVersion"))
        assertEquals("Anna", member.firstName)
        assertEquals(12.5, member.balance.amount, 0.0)
    }

    @Test
    fun configComesFromDoeWithAuthAndItsFlagsMapped() {
        val config = GetConfigUseCase("1234").single().blockingGet().configuration

        assertEquals(listOf("/beproud/doeapi/api/Application/v1/configuration/1234"), paths)
        assertEquals("1234;device;HASH", headers[0].getFirst("BPAuth"))
        assertTrue(config.isOrderEnabled)
        assertTrue(config.isOrderLaterEnabled)
        assertTrue(config.isUpsellEnabledAfterOrderScreen)
        assertFalse(config.isUpsellEnabledOnOrderScreen)
    }

    @Test
    fun applicationApiGoesOutWithoutTheAuthHeader() {
        val version = GetLeastAllowedVersionUseCase("androidPhone").single().blockingGet()

        assertEquals(listOf("/beproud/api/Application/v1/androidPhone/leastallowedversion"), paths)
        assertNull(headers[0].getFirst("BPAuth"))
        assertEquals("Android", headers[0].getFirst("OS"))
        assertEquals(17000, version.clientApplicationBuildNumber)
    }

    private inline fun <reified T> answering(vararg values: Pair<String, Any>): T {
        val byName = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name]
        } as T
    }
}
