package se.welvenex.app

import com.welvenex.events.EventsRepo
import com.welvenex.messaging.repositories.MessagingRepo
import com.welvenex.profile.deleteaccount.SurveyResponseSelectorRepo
import com.welvenex.sendgift.repository.PurchasableGiftsRepo
import com.welvenex.sendgift.repository.PurchasableSubscriptionsRepo
import com.welvenex.subscription.repositories.SubscriptionRepo
import welvenex.core.repositories.CampaignsRepo
import welvenex.core.repositories.ContactFormTemplateRepo
import welvenex.core.repositories.CorporateSocialResponsibilitiesRepo
import welvenex.core.repositories.CouponShopRepo
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.DeleteAccountRepo
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.FaqRepo
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.FlashMessageRepo
import welvenex.core.repositories.MarketingCampaignsRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.OrdersRepo
import welvenex.core.repositories.PreviousPurchasesRepo
import welvenex.core.repositories.ProductDetailsRepo
import welvenex.core.repositories.RedeemOfferRepo
import welvenex.core.repositories.ShopsRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.feature.preorder.upsell.UpsellRepo
import welvenex.feature.preorder.upsell.UpsellRepoImpl
import welvenex.feature.survey.SurveyRepo
import se.welvenex.app.repositories.AppInfoRepo
import se.welvenex.app.repositories.PaymentOptionsRepo
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each single is built on first request and then shared by every caller for the life of the Koin
 * container, so repo state is app-wide. No constructor takes an argument, so the order of these
 * definitions does not matter.
 */
private val reposModule = module {
    single { MemberRepo() }
    single { RedeemOfferRepo() }
    single { MarketingCampaignsRepo() }
    single { CorporateSocialResponsibilitiesRepo() }
    single { PreviousPurchasesRepo() }
    single { CurrentOrdersRepo() }
    single { ShopsRepo() }
    single { SurveyRepo() }
    single { ProductDetailsRepo() }
    single { OrdersRepo() }
    single { FavoriteOrderRepo() }
    single { EventsRepo() }
    single { TopUpValuesRepo() }
    single { AppInfoRepo() }
    single { CampaignsRepo() }
    single { PurchasableGiftsRepo() }
    single { FlashMessageRepo() }
    // The bind makes this one instance resolvable as UpsellRepo as well as UpsellRepoImpl; without
    // it, callers asking for the interface would get no definition.
    single { UpsellRepoImpl() } bind UpsellRepo::class
    single { SubscriptionRepo() }
    single { MessagingRepo() }
    single { PurchasableSubscriptionsRepo() }
    single { DeleteAccountRepo() }
    single { SurveyResponseSelectorRepo() }
    single { PaymentOptionsRepo() }
    single { DirectPaymentRepo() }
    single { ContactFormTemplateRepo() }
    single { FaqRepo() }
    single { CouponShopRepo() }
}
