package welvenex.feature.preorder

import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import org.robolectric.RuntimeEnvironment
import com.patloew.rxlocation.RxLocation
import com.welvenex.delegates.adapter.AdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.events.EventViewModel
import com.welvenex.events.EventsRepo
import com.welvenex.events.StandInSession
import com.welvenex.events.StandInSession.Companion.answering
import com.welvenex.events.handler.EventHandler
import com.welvenex.subscription.repositories.SubscriptionRepo
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import welvenex.core.prefs.EhPrefs
import org.robolectric.Shadows.shadowOf
import se.welvenex.app.errorhandling.ErrorAlertFactoryImpl
import se.welvenex.app.viewmodels.ErrorMapper
import welvenex.core.analytics.EcommerceLogger
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.repositories.CorporateSocialResponsibilitiesRepo
import welvenex.core.repositories.CouponShopRepo
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.OrdersRepo
import welvenex.core.repositories.PreviousPurchasesRepo
import welvenex.core.repositories.ProductDetailsRepo
import welvenex.core.repositories.ShopsRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.core.viewmodel.ShopsViewModel

/**
 * Test helper until the app's own Koin modules are in the build: the backend stand-in with a
 * registered member, [preorderModules] as the app registers it, and the repos, view models and
 * helpers the pre-order screens take (analytics answering nothing).
 */
fun preOrderSession(): StandInSession = firebase().let { StandInSession(
    listOf(preorderModules, module {
        single { MemberRepo(get()) }
        single { ShopsRepo() }
        single { OrdersRepo() }
        single { ProductDetailsRepo() }
        single { FavoriteOrderRepo(get(), get()) }
        single { DirectPaymentRepo(get()) }
        single { PreviousPurchasesRepo(get()) }
        single { CurrentOrdersRepo(get()) }
        single { CorporateSocialResponsibilitiesRepo(get()) }
        single { CouponShopRepo(get()) }
        single { TopUpValuesRepo(get()) }
        single { SubscriptionRepo(get(), get()) }
        single { EventsRepo(get(), androidContext()) }
        factory { EventViewModel(get(), androidContext()) }
        single { EventHandler(get(), get(), get(), get(), get(), get()) }
        factory<EhDelegatesAdapter> { ItemDelegatesAdapter() }
        single<EhAdapterDelegateItemFactory> { AdapterDelegateItemFactory(androidContext()) }
        single<BaseErrorMapper> { ErrorMapper(androidContext()) }
        single<ErrorAlertFactory> { ErrorAlertFactoryImpl(get()) }
        single { RxLocation(androidContext()) }
        viewModel { ShopsViewModel(get()) }
        viewModel { CouponsViewModel(get(), get(), get()) }
        viewModel { OrdersStatusViewModel(get(), get(), get()) }
        single<EventLogger> { answering(EventLogger::class.java) }
        single<EcommerceLogger> { answering(EcommerceLogger::class.java) }
        single<ScreenTracker> { answering(ScreenTracker::class.java) }
        single<EhFeatureToggles> { answering(EhFeatureToggles::class.java) }
    })
).also { session ->
    // The member number as the app's prefs hand it out, also to callers that log out without one.
    loadKoinModules(module {
        single<EhPrefs> { answering(EhPrefs::class.java, "getMemberNumber" to session.memberNumber, "getMemberNumberOrLogout" to session.memberNumber) }
    })
} }

/**
 * Firebase as the app starts it (the screens report to Crashlytics): the libraries' component
 * registrars, which their manifests declare and the test's package manager doesn't merge.
 */
private fun firebase() {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isNotEmpty()) return
    val registrars = listOf(
        "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        "com.google.firebase.datatransport.TransportRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.ktx.FirebaseCommonKtxRegistrar",
        "com.google.firebase.sessions.FirebaseSessionsRegistrar"
    )
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        name = ComponentDiscoveryService::class.java.name
        packageName = app.packageName
        metaData = Bundle().apply {
            registrars.forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
        }
    })
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
        .setApplicationId("1:1234567890:android:0123456789abcdef")
        .setProjectId("welvenex-test")
        .setApiKey("AIzaSyA-welvenex-test-key-0000000000000")
        .build())
}

/** Runs the main looper until [condition] holds, as the backend answers on its own threads. */
fun awaitUi(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** Taps the shown view whose text is (else contains) [text], or its nearest tappable parent. */
fun android.view.View.tap(text: String) {
    var view: android.view.View? = find { it is android.widget.TextView && it.text.toString() == text }
        ?: find { it is android.widget.TextView && it.text.contains(text) }
        ?: throw AssertionError("No \"$text\" in ${texts()}")
    while (view != null && !view.isClickable) view = view.parent as? android.view.View
    view!!.performClick()
}

/** The first shown view in [this] tree (depth first) that [match]es. */
fun android.view.View.find(match: (android.view.View) -> Boolean): android.view.View? = when {
    visibility != android.view.View.VISIBLE -> null
    match(this) -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
    else -> null
}

/** The texts shown in [this] view and its children, in layout order. */
fun android.view.View.texts(): List<String> = when {
    visibility != android.view.View.VISIBLE -> emptyList()
    this is android.widget.TextView -> listOf(text.toString())
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Whether a row of [this] list shows [text], bringing each row into view in turn. */
fun androidx.recyclerview.widget.RecyclerView.showsRow(text: String): Boolean = (0 until (adapter?.itemCount ?: 0)).any { i ->
    scrollToPosition(i)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    findViewHolderForAdapterPosition(i)?.itemView?.texts()?.any { it.contains(text) } == true
}
