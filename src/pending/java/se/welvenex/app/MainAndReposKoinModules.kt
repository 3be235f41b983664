/*
 * Declares two Koin modules of singletons. mainModule holds the build configuration, host, clock,
 * environment and three preferences stores, and reposModule binds each repository interface to an
 * implementation. Koin creates each single on its first resolution and reuses it from then on.
 * Typed declarations such as single<SiteRepository> register the instance under the interface
 * type, which is what consumers inject.
 */
package se.welvenex.app

import welvenex.core.EhBuildConfig

import org.koin.dsl.module

// Another generation of the main and repos modules (Host, EhClock, split prefs stores, the
// XRepository/XRepositoryImpl pairs): none of these classes exists, so this piece stays out of the
// build. appModules(), getMainModule() and apiConfigurationModule stand in KoinModules.kt.

private val mainModule = module {
    single<EhBuildConfig> { EhBuildConfigImpl }
    // The qualifier and the value are the same constant, so HOST is resolved by its own name.
    single(HOST) { Host(HOST) }
    single { EhClock(SystemTimeMillis) }
    // Follows the HOST pattern: the qualifier and the constructor argument are the same constant.
    single(PIMCORE_ENVIRONMENT) { Environment(PIMCORE_ENVIRONMENT) }

    // Each prefs store pairs a sync and an async backing store of the matching PrefType, so
    // profile and CMS data stay apart from general prefs.
    single { EhPrefs(EhSharedPreferences(syncImpl = PrefType.SYNC.get(), asyncImpl = PrefType.ASYNC.get())) }
    single<EhProfilePrefs> { EhProfilePrefs(EhSharedPreferences(syncImpl = PrefType.PROFILE_SYNC.get(), asyncImpl = PrefType.PROFILE_ASYNC.get())) }
    single<EhCmsPrefs> { EhCmsPrefs(EhSharedPreferences(syncImpl = PrefType.CMS_SYNC.get(), asyncImpl = PrefType.CMS_ASYNC.get())) }
}

private val reposModule = module {
    // Each binding is registered only under its interface, so asking Koin for an Impl class itself
    // does not resolve through these declarations.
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
