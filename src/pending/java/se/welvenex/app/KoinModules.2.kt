package se.welvenex.app

import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val mainModule: Module = module {

    single(definition = ehBuildConfigDefinition)

    single(definition = ehPrefsDefinition)

    single(definition = firebaseAnalyticsDefinition)

    single(definition = firebaseRemoteConfigDefinition)

    single(definition = appEventsLoggerDefinition)

    single(definition = ecommerceLoggerDefinition)

    single(definition = eventLoggerDefinition)

    single(definition = facebookLoggerDefinition)

    single(definition = screenTrackerDefinition)

    single(definition = fullscreenDialogBuilderDefinition)

    single(definition = messagingDialogHelperDefinition)

    // Both bindings expose the same single instance under its interface, so resolving
    // ErrorAlertFactory or BaseErrorMapper returns one shared object rather than a second copy.
    single(definition = errorAlertFactoryImplDefinition) bind ErrorAlertFactory::class

    single(definition = errorMapperDefinition) bind BaseErrorMapper::class

    single(definition = errorHostDefinition)

    single(definition = rxLocationDefinition)

    // factory builds a new instance on each resolution; the LATEST qualifier is required to
    // resolve it, since an unqualified lookup will not match.
    factory(qualifier = Qualifiers.LATEST, definition = rxSingleDefinition)

    // Registered as factory so each screen gets its own adapter instead of sharing one.
    factory(definition = ehDelegatesAdapterDefinition)

    single(definition = ehAdapterDelegateItemFactoryDefinition)

    single(definition = eventHandlerDefinition)

    single(definition = wearableCommunicationDefinition)

    single(definition = ehFeatureTogglesDefinition)
}
