package welvenex.core.apis

import welvenex.api.apis.ConfigAPI
import welvenex.api.apis.ViewsAPI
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
import org.koin.dsl.bind
import retrofit2.Retrofit

/**
 * Each service is a single, so its Retrofit proxy is created once on first lookup and then shared.
 */
public val doeApiModule: Module.() -> Unit = {
  // All DOE API services are created from the authed Retrofit instance
  val doeApiAuthed = Qualifiers.DOEAPI + "authed"
  single<Retrofit>(doeApiAuthed, definition = ::authedRetrofit)
  single<ArticleConfigurationAPI> {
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
 * Only the Retrofit for this URL is registered under the "non_authed" qualifier; it pairs the
 * GCLOUD base URL with the NON_AUTHED_CLIENT OkHttpClient.
 */
public val gcloudModule: Module.() -> Unit = {
  val gcloudNonAuthed = Qualifiers.GCLOUD + "non_authed"
  single<Retrofit>(gcloudNonAuthed) {
    createRetrofit(get<HttpUrl>(Qualifiers.GCLOUD), get<OkHttpClient>(NON_AUTHED_CLIENT))
  }
  single<LocalAssetViewsAPI> {
    LocalAssetViewsAPI(androidApplication())
  } bind ViewsAPI::class
}
