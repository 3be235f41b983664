package se.welvenex.app

import welvenex.core.apis.EhApiConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin creates singles on first lookup, so a malformed BuildConfig URL throws from !! only when it
 * is first requested, not at startup.
 */
val apiConfigurationModule: Module = module {

    // Injecting values of BuildConfig
    single(
            Defaults.DEFAULT_BACKEND
    ) {
        BuildConfig.DEFAULT_BACKEND
    }

    single(
            Defaults.DEFAULT_PIMCORE_BACKEND_BASE
    ) {
        BuildConfig.PIMCORE_BACKEND_BASE
    }

    single(
            Defaults.DEFAULT_PIMCORE_BACKEND_PATH
    ) {
        BuildConfig.PIMCORE_BACKEND_PATH
    }

    single(
            Defaults.DEFAULT_PIMCORE_BACKEND_API_KEY
    ) {
        BuildConfig.PIMCORE_BACKEND_API_KEY
    }

    single<HttpUrl>(
            Qualifiers.API_HOST) {
        // The BEPROUD and DOEAPI hosts fall back to this same backend string when their own
        // BuildConfig host is null.
        get<String>(Defaults.DEFAULT_BACKEND).toHttpUrlOrNull()!!
    }

    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.PIMCORE_BASE) {
        get<String>(Defaults.DEFAULT_PIMCORE_BACKEND_BASE).toHttpUrlOrNull()!!
    }

    single<String>(
            welvenex.core.apis.Qualifiers.PIMCORE_PATH) {
        get<String>(Defaults.DEFAULT_PIMCORE_BACKEND_PATH)
    }

    single<String>(
            welvenex.core.apis.Qualifiers.PIMCORE_API_KEY) {
        get<String>(Defaults.DEFAULT_PIMCORE_BACKEND_API_KEY)
    }

    // Google cloud static content base.
    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.GCLOUD) {
        "https://storage.googleapis.com/example-project.appspot.com/".toHttpUrlOrNull()!!
    }

    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.BEPROUD) {
        // A null BEPROUD_HOST reuses the default backend, but a non-null unparsable one still
        // throws.
        if (BuildConfig.BEPROUD_HOST != null) {
            BuildConfig.BEPROUD_HOST.toHttpUrlOrNull()!!
        } else {
            get<String>(Defaults.DEFAULT_BACKEND).toHttpUrlOrNull()!!
        }
    }

    // DOE endpoint
    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.DOEAPI) {
        if (BuildConfig.DOEAPI_HOST != null) {
            BuildConfig.DOEAPI_HOST.toHttpUrlOrNull()!!
        } else {
            get<String>(Defaults.DEFAULT_BACKEND).toHttpUrlOrNull()!!
        }
    }

    // delete msg URL
    single<HttpUrl>(
            welvenex.core.apis.Qualifiers.DELETE_ACCOUNT_MSG
    ) {
        get<HttpUrl>(Qualifiers.API_HOST).resolve("static/delete_user_information.json")!!
    }

    single {
        // Resolves every qualified binding above, so building this config runs all their URL parse
        // checks.
        EhApiConfig(
                host = get(Qualifiers.API_HOST),
                pimcoreBase = get(welvenex.core.apis.Qualifiers.PIMCORE_BASE),
                pimcorePath = get(welvenex.core.apis.Qualifiers.PIMCORE_PATH),
                pimcoreApiKey = get(welvenex.core.apis.Qualifiers.PIMCORE_API_KEY),
                gcloud = get(welvenex.core.apis.Qualifiers.GCLOUD),
                beproud = get(welvenex.core.apis.Qualifiers.BEPROUD),
                doeapi = get(welvenex.core.apis.Qualifiers.DOEAPI),
                deleteAccountMsg = get(welvenex.core.apis.Qualifiers.DELETE_ACCOUNT_MSG)
        )
    }

    // Terms of service URL
    single<String>(
            named("termsUrl")) {
        "https://app.coffee.example/static/terms_cbkt8sh0z6t90s1g.json"
    }
}
