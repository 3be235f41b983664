/*
 * Declares the app's Koin dependency graph, which appModules() hands to startup as one list.
 * mainModule registers core services, loggers and UI helpers, apiConfigurationModule maps
 * qualifiers to backend URLs, Pimcore settings and other endpoints, and reposModule registers
 * repositories. Definitions run only when first looked up, so they resolve each other at that
 * moment rather than in declaration order. A qualified lookup only matches a definition registered
 * under that same qualifier.
 */
package se.welvenex.app

import com.welvenex.baristaboost.baristaBoostModules
import com.welvenex.messaging.messagingModules
import com.welvenex.sendgift.sendGiftModules
import com.welvenex.subscription.subscriptionModules

import welvenex.core.apis.ehApisModules
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.feature.preorder.preorderModules
import welvenex.feature.preorder.upsell.UpsellRepo

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import se.welvenex.app.viewmodels.viewModelsModule

import welvenex.core.apis.Qualifiers as ApiQualifiers

/**
 * The + appends ehApisModules, itself a collection of modules, after the nine named modules.
 */
fun appModules() = listOf(
    mainModule,
    apiConfigurationModule,
    reposModule,
    viewModelsModule,
    preorderModules,
    sendGiftModules,
    subscriptionModules,
    messagingModules,
    baristaBoostModules,
) + ehApisModules

/**
 * Exposes the private mainModule alone, for callers that need the core services without the full
 * appModules() list.
 */
fun getMainModule() = mainModule

/**
 * Each single here is created once on first lookup and then shared; only the two factory entries
 * build a new instance per lookup.
 */
private val mainModule: Module = module {

    single(definition = EhBuildConfigDefinition)

    single(definition = EhPrefsDefinition)

    single(definition = FirebaseAnalyticsDefinition)

    single(definition = FirebaseRemoteConfigDefinition)

    single(definition = AppEventsLoggerDefinition)

    single(definition = EcommerceLoggerDefinition)

    single(definition = EventLoggerDefinition)

    single(definition = FacebookLoggerDefinition)

    single(definition = ScreenTrackerDefinition)

    single(definition = FullscreenDialogBuilderDefinition)

    single(definition = MessagingDialogHelperDefinition)

    // bind adds ErrorAlertFactory as a second lookup type, so get<ErrorAlertFactory>() returns
    // this same ErrorAlertFactoryImpl singleton.
    single(definition = ErrorAlertFactoryDefinition) bind ErrorAlertFactory::class

    // Likewise, a lookup for BaseErrorMapper returns this shared ErrorMapper.
    single(definition = ErrorMapperDefinition) bind BaseErrorMapper::class

    single(definition = ErrorHostDefinition)

    single(definition = RxLocationDefinition)

    // As a factory, this runs again on every lookup, and it is found only when the caller passes
    // Qualifiers.LATEST, not by type alone.
    factory(qualifier = Qualifiers.LATEST, definition = LatestMemberSingleDefinition)

    // A factory, so callers never share one instance.
    factory(definition = ItemDelegatesAdapterDefinition)

    single(definition = AdapterDelegateItemFactoryDefinition)

    single(definition = EventHandlerDefinition)

    single(definition = WearableCommunicationDefinition)

    single(definition = EhFeatureTogglesDefinition)
}

/**
 * Endpoints are keyed by qualifier because several share a type; API_HOST, GCLOUD and
 * DELETE_ACCOUNT_MSG are all HttpUrl, so type alone could not tell them apart.
 */
val apiConfigurationModule: Module = module {
    // Built-in defaults, used when no backend is stored in the prefs
    single(Defaults.DEFAULT_BACKEND, definition = ProdBackendUrl)
    single(Defaults.DEFAULT_PIMCORE_BACKEND_BASE, definition = PimCoreBase)
    single(Defaults.DEFAULT_PIMCORE_BACKEND_PATH, definition = PimCorePath)
    single(Defaults.DEFAULT_PIMCORE_BACKEND_API_KEY, definition = PimCoreApiKey)

    // Currently selected backends
    single(Qualifiers.API_HOST, definition = CurrentBackendUrl)
    // The Pimcore entries use the core ApiQualifiers while API_HOST uses the app's own Qualifiers;
    // a lookup must pass the same qualifier object to match.
    single(ApiQualifiers.PIMCORE_BASE, definition = CurrentPimcoreBaseUrl)
    single(ApiQualifiers.PIMCORE_PATH, definition = CurrentPimcorePath)
    single(ApiQualifiers.PIMCORE_API_KEY, definition = CurrentPimcoreApiKey)

    single(ApiQualifiers.BEPROUD, definition = BeproudApiUrl)
    single(ApiQualifiers.DOE, definition = DoeApiUrl)
    single(ApiQualifiers.BEPROUD_MEDIA, definition = BeproudUrl)
    // Registered without a qualifier, so it is found by its type alone.
    single(definition = EhApiConfigProvider)
    // This key and named("termsUrl") below are separate entries; a lookup with one never returns
    // the other.
    single(ApiQualifiers.TERMS_AND_CONDITIONS, definition = TermsAndConditionsUrl)

    // Google cloud static content base.
    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.GCLOUD) {
        "https://storage.googleapis.com/example-project.appspot.com/".toHttpUrlOrNull()!!
    }

    // delete msg URL
    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.DELETE_ACCOUNT_MSG
    ) {
        // A Retrofit base URL must end in "/": the content API's paths resolve below static/.
        get<HttpUrl>(Qualifiers.API_HOST).resolve("static/")!!
    }

    // Terms of service URL
    single<String>(
            named("termsUrl")) {
        "https://app.coffee.example/static/terms_cbkt8sh0z6t90s1g.json"
    }
}

/**
 * Each single is built on first request and then shared by every caller for the life of the Koin
 * container, so repo state is app-wide. Each definition resolves its own arguments, so the order
 * of these definitions does not matter.
 */
private val reposModule = module {
    single(definition = memberRepoDefinition)
    single(definition = RedeemOfferRepoDefinition)
    single(definition = MarketingCampaignsRepoDefinition)
    single(definition = CorporateSocialResponsibilitiesRepoDefinition)
    single(definition = PreviousPurchasesRepoDefinition)
    single(definition = CurrentOrdersRepoDefinition)
    single(definition = ShopsRepoDefinition)
    single(definition = SurveyRepoDefinition)
    single(definition = ProductDetailsRepoDefinition)
    single(definition = ordersRepoDefinition)
    single(definition = FavoriteOrderRepoDefinition)
    single(definition = EventsRepoDefinition)
    single(definition = TopUpValuesRepoDefinition)
    single(definition = AppInfoRepoDefinition)
    single(definition = CampaignsRepoDefinition)
    single(definition = PurchasableGiftsRepoDefinition)
    single(definition = FlashMessageRepoDefinition)
    // bind lets code asking for the preorder package's UpsellRepo interface receive this same
    // instance.
    single(definition = UpsellRepoImplDefinition) bind UpsellRepo::class
    single(definition = SubscriptionRepoDefinition)
    single(definition = MessagingRepoDefinition)
    single(definition = PurchasableSubscriptionsRepoDefinition)
    single(definition = DeleteAccountRepoDefinition)
    single(definition = SurveyResponseSelectorRepoDefinition)
    single(definition = PaymentOptionsRepoDefinition)
    single(definition = DirectPaymentRepoDefinition)
    single(definition = ContactFormTemplateRepoDefinition)
    single(definition = FaqRepoDefinition)
    single(definition = CouponShopRepoDefinition)
}
