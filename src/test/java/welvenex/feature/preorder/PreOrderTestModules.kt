package welvenex.feature.preorder

import com.welvenex.events.StandInSession
import com.welvenex.events.StandInSession.Companion.answering
import org.koin.dsl.module
import welvenex.core.analytics.EcommerceLogger
import welvenex.core.analytics.EventLogger
import welvenex.core.error.BaseErrorMapper
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.OrdersRepo
import welvenex.core.repositories.ProductDetailsRepo
import welvenex.core.repositories.ShopsRepo

/**
 * Test helper until the app's own Koin modules are in the build: the repos the pre-order view
 * model takes, analytics answering nothing, and [preorderModules] as the app registers it.
 */
fun preOrderSession(): StandInSession = StandInSession(
    listOf(preorderModules, module {
        single { MemberRepo(get()) }
        single { ShopsRepo() }
        single { OrdersRepo() }
        single { ProductDetailsRepo() }
        single { FavoriteOrderRepo(get(), get()) }
        single { DirectPaymentRepo(get()) }
        single<EventLogger> { answering(EventLogger::class.java) }
        single<EcommerceLogger> { answering(EcommerceLogger::class.java) }
        single<BaseErrorMapper> { answering(BaseErrorMapper::class.java) }
        single<EhFeatureToggles> { answering(EhFeatureToggles::class.java) }
    })
)
