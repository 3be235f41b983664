package welvenex.core.apis

import android.content.Context
import welvenex.api.beproud.DeleteAccountMessagesAPI
import welvenex.api.beproud.StampCardInformationAPI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal val AUTHED_CLIENT = named("authed_client")
internal val NON_AUTHED_CLIENT = named("non_authed_client")

private const val AUTHED = "authed"
private const val NON_AUTHED = "non_authed"
private const val CACHE_SIZE_BYTES = 10_000_000L

// Derives a qualifier of the form "<value>:<str>"
operator fun StringQualifier.plus(str: String) = StringQualifier("$value:$str")

val okHttpClientModule = module {

    // Unqualified builder factory; every consumer gets a fresh builder, so adding an interceptor
    // for one client never leaks into another.
    factory {
        val logging = HttpLoggingInterceptor()

        // Debug builds log full request and response bodies; release logs only request and
        // response lines.
        if (BuildConfig.DEBUG) {
            logging.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logging.level = HttpLoggingInterceptor.Level.BASIC
        }

        // Every environment hostname is pinned to the same BuildConfig.PIN, so a certificate
        // change on any of them needs a new pin.
        val certificatePinner = CertificatePinner.Builder()
            .apply { getEnvironmentHostnames().forEach { add(it, BuildConfig.PIN) } }
            .build()

        OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cache(Cache(get(), CACHE_SIZE_BYTES))
            .certificatePinner(certificatePinner)
    }

    // The BePROUD authenticator is added as an interceptor on top of the shared builder, so it
    // runs after logging.
    factory(qualifier = AUTHED_CLIENT) {
        get<OkHttpClient.Builder>().addInterceptor(get<BePROUDAuthenticator>()).build()
    }

    factory(qualifier = NON_AUTHED_CLIENT) {
        get<OkHttpClient.Builder>().build()
    }
}

val doeApiModule = module {

    // Token refresh calls go through the non-authed client, so refreshing never triggers the
    // refresh interceptor on itself.
    factory {
        DoeTokenRequestManagerImpl(
            tokenRefreshEndPoint = get(qualifier = Qualifiers.DOE_API),
            client = get(qualifier = NON_AUTHED_CLIENT)
        )
    } bind DoeTokenRequestManager::class

    // This Retrofit carries the refresh interceptor but no authenticator, unlike DOE_API_RETROFIT.
    single(qualifier = Qualifiers.DOE_TOKEN_REQUEST_RETROFIT) {
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(get<HttpUrl>(qualifier = Qualifiers.DOE_API))
            .client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(get<DoeTokenRefreshInterceptor>()).build()
            )
            .build()
    }

    single { get<Retrofit>(qualifier = Qualifiers.DOE_TOKEN_REQUEST_RETROFIT).create(DoeTokenRequestAPI::class.java) }

    single { DoeTokenManagerImpl() } bind DoeTokenManager::class

    single {
        DoeTokenAuthenticator(
            doeTokenManager = get(),
            doeTokenRequestManager = get()
        )
    }

    single { DoeTokenRefreshInterceptor(doeTokenRequestManager = get()) }

    // Needs an unqualified Retrofit.Builder from another module; the same builder instance must
    // not be shared, because baseUrl and client are set on it here.
    single(qualifier = Qualifiers.DOE_API_RETROFIT) {
        get<Retrofit.Builder>()
            .baseUrl(get<HttpUrl>(qualifier = Qualifiers.DOE_API))
            .client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(get<DoeTokenRefreshInterceptor>())
                    .authenticator(get<DoeTokenAuthenticator>()).build()
            )
            .build()
    }
}

val beproudApiModule = module {

    // Qualifier of the BeProud Retrofit that uses the authenticated client
    val beproudApiAuthed = Qualifiers.BEPROUD + AUTHED

    // Each API factory below resolves this same authed Retrofit by qualifier, so they all share
    // its client.
    single(qualifier = beproudApiAuthed, definition = BeproudRetrofitFactory)

    single(definition = BeproudTopUpApiFactory(beproudApiAuthed))

    single(definition = BeproudSubscriptionApiFactory(beproudApiAuthed))

    single(definition = BeproudPurchasableSubscriptionApiFactory(beproudApiAuthed))

    single(definition = BeproudDeleteAccountApiFactory(beproudApiAuthed))

    single(definition = BeproudDirectPaymentApiFactory(beproudApiAuthed))
}

val vimeoModule = module {

    factory { VimeoFeatureRepositoryImpl(get()) } bind VimeoFeatureRepository::class

    single(qualifier = Qualifiers.VIMEO) { createRetrofit(get(), get()) }

    single { VimeoAPIClient(get(qualifier = Qualifiers.VIMEO), get()) }

    factory { VimeoVideoRepositoryImpl(get(), get()) } bind VimeoVideoRepository::class
}

val gcloudModule = module {

    // Both token classes read the same private SharedPreferences file, named after the enum
    // constant.
    factory { FCMTokenManager(get<Context>().getSharedPreferences(SharedPreferenceType.PRIVATE.name, Context.MODE_PRIVATE), get<Context>().packageManager) } bind IFCMTokenManager::class

    factory { FCMTokenPersister(get<Context>().getSharedPreferences(SharedPreferenceType.PRIVATE.name, Context.MODE_PRIVATE)) } bind IFCMTokenPersister::class

    single { FCMTokenDataPersistentChecker(get(), get()) } bind IFCMTokenDataPersistentChecker::class

    single { GCloudHeadersInterceptor() }

    single(qualifier = Qualifiers.GCLOUD) {
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BuildConfig.GCLOUD_API + "/")
            .client(OkHttpClient.Builder().addInterceptor(get<GCloudHeadersInterceptor>()).certificatePinner(getCertificatePinner()).build())
            .build()
    }

    single { GoogleCloudApiClient(get(qualifier = Qualifiers.GCLOUD)) } bind GoogleCloudApi::class

    single { GoogleCloudApiRepository(get()) } bind GCloudRepository::class
}

val DeleteAccountModule = module {
    // Base URL comes from its own DELETE_ACCOUNT_MSG qualifier, and calls are sent without
    // authentication.
    single(qualifier = Qualifiers.DELETE_ACCOUNT_MSG) {
        createRetrofit(
            get<HttpUrl>(qualifier = Qualifiers.DELETE_ACCOUNT_MSG),
            get<OkHttpClient>(qualifier = NON_AUTHED_CLIENT)
        )
    }
    single { get<Retrofit>(qualifier = Qualifiers.DELETE_ACCOUNT_MSG).create(DeleteAccountMessagesAPI::class.java) }
    // The stamp card API shares the delete-account-messages Retrofit and base URL.
    single { get<Retrofit>(qualifier = Qualifiers.DELETE_ACCOUNT_MSG).create(StampCardInformationAPI::class.java) }
}

/**
 * Modules to load together; the definitions across them depend on each other by qualifier.
 */
val ehApisModules = listOf(
    okHttpClientModule,
    doeApiModule,
    beproudApiModule,
    gcloudModule,
    vimeoModule,
    DeleteAccountModule
)

/**
 * Scalars is registered before Gson so that String bodies are handled as plain text and not parsed
 * as JSON.
 */
internal fun createRetrofit(baseUrl: HttpUrl, client: OkHttpClient): Retrofit = Retrofit.Builder()
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(baseUrl)
    .client(client)
    .build()
