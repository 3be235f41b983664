/*
 * Registers with Koin how to build each screen's view model, resolving the constructor arguments
 * from other definitions in the container when a view model is requested.
 */
package se.welvenex.app.viewmodels

import com.welvenex.events.EventViewModel
import com.welvenex.events.EventsRepo
import com.welvenex.profile.contactsupport.ContactViewModel
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.welvenex.webwrapper.VerifyTermsViewModel
import welvenex.common.ui.PaddingViewModel
import welvenex.core.EhBuildConfig
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.core.viewmodel.ShopsViewModel
import welvenex.feature.preorder.OrdersStatusViewModel
import welvenex.feature.survey.SurveyViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import se.welvenex.app.fragments.faq.FaqViewModel
import se.welvenex.app.splash.SplashViewModel
import se.welvenex.app.viewmodels.registration.RegisterViewModel
import se.welvenex.app.viewmodels.registration.VerifyViewModel

/**
 * Each factory builds a new instance on every request, so callers never share a view model; a
 * missing definition fails when it is requested, not when the module loads.
 */
val viewModelsModule = module {

    factory {
        // get() takes its type from the constructor parameter; the explicit type arguments only
        // name that type.
        SplashViewModel(
            get(),
            get(), get<EhFeatureToggles>(),
            get(), get(), get<EhBuildConfig>(),
            get(), get(),
        )
    }
    factory {
        RegisterViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory { VerifyTermsViewModel(get(), get()) }
    factory { VerifyViewModel(get()) }
    factory { PaddingViewModel() }
    factory { ShopsViewModel(get()) }
    factory { SurveyViewModel(get()) }
    factory { OrdersStatusViewModel(get(), get(), get()) }
    factory { CouponsViewModel(get(), get(), get()) }
    // androidContext() returns the Context given to Koin at startup.
    factory { EventViewModel(get<EventsRepo>(), androidContext()) }
    // The Android context goes in as the sixth argument, so the order must match the constructor.
    factory { ProfileViewModel(get(), get(), get(), get(), get(), androidContext(), get(), get(), get(), get()) }
    factory { ContactViewModel() }
    factory { FaqViewModel(get(), get()) }
}
