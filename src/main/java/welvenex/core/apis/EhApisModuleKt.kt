/*
 * Wires Retrofit service interfaces into Koin by pairing each backend's base URL with an authed or
 * non-authed OkHttpClient. Each backend gets one Retrofit single under a qualifier built with the
 * plus operator, for example DOEAPI plus "authed". Its service singles then fetch that Retrofit by
 * the same qualifier and call create. So the qualifier a Retrofit is registered under and the one
 * its services look up must stay identical, or resolution fails at first use. ehApisModules
 * gathers every module for loading.
 */
package welvenex.core.apis

import welvenex.api.apis.ConfigAPI
import welvenex.api.apis.ViewsAPI
import welvenex.api.beproud.DeleteAccountMessagesAPI
import welvenex.api.beproud.StampCardInformationAPI
import welvenex.api.doeapi.ArticleConfigurationAPI
import welvenex.api.doeapi.DirectPaymentPreOrderAPI
import welvenex.api.doeapi.MemberFavouriteOrderAPI
import welvenex.api.doeapi.OrderAPI
import welvenex.api.doeapi.ShopAPI
import welvenex.core.LocalAssetViewsAPI
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Names the two OkHttpClient definitions that every createRetrofit call in this file chooses
 * between.
 */
internal val AUTHED_CLIENT = named("authed_client")
internal val NON_AUTHED_CLIENT = named("non_authed_client")

/**
 * Suffixes joined to a backend qualifier by plus, giving names such as "<value>:authed"; the DOE
 * and gcloud modules spell the same suffixes as literals, so the text must match.
 */
private const val AUTHED = "authed"
private const val NON_AUTHED = "non_authed"

// Derives a qualifier of the form "<value>:<str>"
operator fun StringQualifier.plus(str: String) = StringQualifier("$value:$str")

/**
 * A declaration lambda rather than a Module, so it only takes effect once wrapped by
 * module(moduleDeclaration = ...) in ehApisModules.
 */
public val doeApiModule: Module.() -> Unit = {
  // All DOE API services are created from the authed Retrofit instance
  val doeApiAuthed = Qualifiers.DOEAPI + "authed"
  single<Retrofit>(doeApiAuthed, definition = ::authedRetrofit)
  single<ArticleConfigurationAPI> {
    // Koin runs this body on the first request and keeps the result, so every consumer shares one
    // generated proxy.
    get<Retrofit>(doeApiAuthed).create(ArticleConfigurationAPI::class.java)
  }
  single<OrderAPI> {
    get<Retrofit>(doeApiAuthed).create(OrderAPI::class.java)
  }
  single<MemberFavouriteOrderAPI> {
    get<Retrofit>(doeApiAuthed).create(MemberFavouriteOrderAPI::class.java)
  }
  single<ShopAPI> {
    get<Retrofit>(doeApiAuthed).create(ShopAPI::class.java)
  }
  single<ConfigAPI> {
    get<Retrofit>(doeApiAuthed).create(ConfigAPI::class.java)
  }
  single<DirectPaymentPreOrderAPI> {
    get<Retrofit>(doeApiAuthed).create(DirectPaymentPreOrderAPI::class.java)
  }
}

/**
 * The DOE base URL with the authed client.
 */
private fun authedRetrofit(scope: Scope, parameters: ParametersHolder): Retrofit =
  createRetrofit(scope.get<HttpUrl>(Qualifiers.DOEAPI), scope.get<OkHttpClient>(AUTHED_CLIENT))

/**
 * The gcloud Retrofit goes out without the auth client, while the views API is served from local
 * assets instead of that Retrofit.
 */
public val gcloudModule: Module.() -> Unit = {
  val gcloudNonAuthed = Qualifiers.GCLOUD + "non_authed"
  single<Retrofit>(gcloudNonAuthed) {
    createRetrofit(get<HttpUrl>(Qualifiers.GCLOUD), get<OkHttpClient>(NON_AUTHED_CLIENT))
  }
  single<LocalAssetViewsAPI> {
    // bind makes this one instance resolvable as both LocalAssetViewsAPI and ViewsAPI;
    // androidApplication needs Koin started with an Android context.
    LocalAssetViewsAPI(androidApplication())
  } bind ViewsAPI::class
}

val beproudApiModule = module {

    // Qualifier of the BeProud Retrofit that uses the authenticated client
    val beproudApiAuthed = Qualifiers.BEPROUD + AUTHED
    val beproudApiNonAuthed = Qualifiers.BEPROUD + NON_AUTHED

    single(qualifier = beproudApiAuthed, definition = BeproudRetrofitFactory)

    single(qualifier = beproudApiNonAuthed) {
        // The HttpUrl and OkHttpClient types are inferred from createRetrofit's parameters, so
        // only the qualifiers pick the definitions.
        createRetrofit(get(qualifier = Qualifiers.BEPROUD), get(qualifier = NON_AUTHED_CLIENT))
    }

    // Each factory receives the qualifier of the Retrofit it should build on; the single's type
    // comes from the factory's return type.
    single(definition = BeproudTopUpApiFactory(beproudApiAuthed))

    single(definition = BeproudSubscriptionApiFactory(beproudApiAuthed))

    single(definition = BeproudPurchasableSubscriptionApiFactory(beproudApiAuthed))

    single(definition = BeproudDeleteAccountApiFactory(beproudApiAuthed))

    single(definition = BeproudDirectPaymentApiFactory(beproudApiAuthed))

    single(definition = MemberApiFactory(beproudApiAuthed))

    single(definition = CoffeeShopApiFactory(beproudApiAuthed))

    single(definition = ContactFormApiFactory(beproudApiAuthed))

    single(definition = FaqApiFactory(beproudApiAuthed))

    single(definition = FlashMessageApiFactory(beproudApiAuthed))

    single(definition = FriendsAndFunApiFactory(beproudApiAuthed))

    single(definition = ImageApiFactory(beproudApiAuthed))

    single(definition = PaymentCardRegistrationApiFactory(beproudApiAuthed))

    single(definition = PurchasableGiftApiFactory(beproudApiAuthed))

    single(definition = SurveyResponseApiFactory(beproudApiAuthed))

    // Registration, application info and terms are called before a member exists, so they go out
    // without the auth header.
    single(definition = ApplicationApiFactory(beproudApiNonAuthed))

    single(definition = RegistrationApiFactory(beproudApiNonAuthed))

    single(definition = TermsAndConditionsApiFactory(beproudApiNonAuthed))
}

val DeleteAccountModule = module {
    // The Retrofit and the HttpUrl share this qualifier and are told apart only by their type.
    single(qualifier = Qualifiers.DELETE_ACCOUNT_MSG) {
        createRetrofit(
            get<HttpUrl>(qualifier = Qualifiers.DELETE_ACCOUNT_MSG),
            get<OkHttpClient>(qualifier = NON_AUTHED_CLIENT)
        )
    }
    // Both services share the one non-authed Retrofit on the delete-account base URL.
    single { get<Retrofit>(qualifier = Qualifiers.DELETE_ACCOUNT_MSG).create(DeleteAccountMessagesAPI::class.java) }
    single { get<Retrofit>(qualifier = Qualifiers.DELETE_ACCOUNT_MSG).create(StampCardInformationAPI::class.java) }
}

/**
 * Singles are created lazily, so a Retrofit in one module can depend on a client in another
 * regardless of list order.
 */
val ehApisModules = listOf(
    module(moduleDeclaration = OkHttpClientModule),
    module(moduleDeclaration = doeApiModule),
    beproudApiModule,
    module(moduleDeclaration = gcloudModule),
    module(moduleDeclaration = VimeoModule),
    DeleteAccountModule
)

/**
 * Retrofit asks converter factories in order, so scalars must precede Gson, which accepts any type
 * and would otherwise take String bodies; the RxJava2 adapter lets service methods return Rx
 * types.
 */
internal fun createRetrofit(baseUrl: HttpUrl, client: OkHttpClient): Retrofit = Retrofit.Builder()
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(baseUrl)
    .client(client)
    .build()
