/*
 * Serves ViewsAPI responses from local JSON assets through the context's loadLocalJson helper.
 */
package welvenex.core

import android.content.Context

import welvenex.api.apis.ViewsAPI
import welvenex.api.apis.ViewsAPI.ViewsResponse
import welvenex.core.utils.loadLocalJson

import io.reactivex.Single

class LocalAssetViewsAPI(private val context: Context) : ViewsAPI {

    /**
     * Resolves fileName under the views/ folder, so home.json reads views/home.json.
     */
    override fun getViews(fileName: String, random: Int): Single<ViewsResponse> =
        context.loadLocalJson("views/$fileName", ViewsResponse::class.java)
}
