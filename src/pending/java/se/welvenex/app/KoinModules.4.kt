package se.welvenex.app

import com.welvenex.messaging.messagingModules
import com.welvenex.sendgift.sendGiftModules
import com.welvenex.subscription.subscriptionModules

import welvenex.core.EhBuildConfig
import welvenex.core.apis.ehApisModules
import welvenex.feature.preorder.preorderModules

import org.koin.dsl.module

import se.welvenex.app.viewmodels.viewModelsModule

import welvenex.core.apis.Qualifiers as ApiQualifiers

/**
 * Full Koin module list for the app; the shared API modules are appended after the app's own
 * modules.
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
) + ehApisModules

/**
 * Exposes the main module on its own, so it can be loaded without the rest of the app modules.
 */
fun getMainModule() = mainModule

private val mainModule = module {
    single<EhBuildConfig> { EhBuildConfigImpl }
    // The qualifier and the value are the same constant, so HOST is resolved by its own name.
    single(HOST) { Host(HOST) }
    single { EhClock(SystemTimeMillis) }
    single(PIMCORE_ENVIRONMENT) { Environment(PIMCORE_ENVIRONMENT) }

    // Each prefs store pairs a sync and an async backing store of the matching PrefType, so
    // profile and CMS data stay apart from general prefs.
    single { EhPrefs(EhSharedPreferences(syncImpl = PrefType.SYNC.get(), asyncImpl = PrefType.ASYNC.get())) }
    single<EhProfilePrefs> { EhProfilePrefs(EhSharedPreferences(syncImpl = PrefType.PROFILE_SYNC.get(), asyncImpl = PrefType.PROFILE_ASYNC.get())) }
    single<EhCmsPrefs> { EhCmsPrefs(EhSharedPreferences(syncImpl = PrefType.CMS_SYNC.get(), asyncImpl = PrefType.CMS_ASYNC.get())) }
}

/**
 * Every definition here is a single, so the current backends are read from prefs once, at first
 * resolution. Changing a stored backend takes effect only after the Koin graph is rebuilt.
 */
private val apiConfigurationModule = module {
    // Built-in defaults, used when no backend is stored in the prefs
    single(Defaults.DEFAULT_BACKEND, definition = ProdBackendUrl)
    single(Defaults.DEFAULT_PIMCORE_BACKEND_BASE, definition = PimCoreBase)
    single(Defaults.DEFAULT_PIMCORE_BACKEND_PATH, definition = PimCorePath)
    single(Defaults.DEFAULT_PIMCORE_BACKEND_API_KEY, definition = PimCoreApiKey)

    // Currently selected backends
    single(Qualifiers.API_HOST, definition = CurrentBackendUrl)
    single(ApiQualifiers.PIMCORE_BASE, definition = CurrentPimcoreBaseUrl)
    single(ApiQualifiers.PIMCORE_PATH, definition = CurrentPimcorePath)
    single(ApiQualifiers.PIMCORE_API_KEY, definition = CurrentPimcoreApiKey)

    single(ApiQualifiers.BEPROUD, definition = BeproudApiUrl)
    single(ApiQualifiers.DOE, definition = DoeApiUrl)
    single(ApiQualifiers.BEPROUD_MEDIA, definition = BeproudUrl)
    // The config provider reads EhPrefs and EhBuildConfig, so mainModule must be loaded alongside
    // this module.
    single(definition = EhApiConfigProvider)
    single(ApiQualifiers.TERMS_AND_CONDITIONS, definition = TermsAndConditionsUrl)
}

private val reposModule = module {
    single<SiteRepository> { SiteRepositoryImpl() }
    single<FavouriteRepository> { FavouriteRepositoryImpl() }
    single<PreorderRepository> { PreorderRepositoryImpl() }
    single<AnnouncementRepository> { AnnouncementRepositoryImpl() }
    single<ImageRepository> { ImageRepositoryImpl() }
    single<ReceiptRepository> { ReceiptRepositoryImpl() }
    single<ConsentRepository> { ConsentRepositoryImpl() }
    single<FeedbackRepository> { FeedbackRepositoryImpl() }
    single<ProfileRepository> { ProfileRepositoryImpl() }
    single<MenuRepository> { MenuRepositoryImpl() }
    single<ChaptersAndReferencesRepository> { ChaptersAndReferencesRepositoryImpl() }
    single<ArticlesRepository> { ArticlesRepositoryImpl() }
    single<FaqRepository> { FaqRepositoryImpl() }
    single<FilmRepository> { FilmRepositoryImpl() }
    single<BeproudRepository> { BeproudRepositoryImpl() }
    single<DoeRepository> { DoeRepositoryImpl() }
    single<RewardProductRepository> { RewardProductRepositoryImpl() }
    single<TermsAndConditionsRepository> { TermsAndConditionsRepositoryImpl() }
}
