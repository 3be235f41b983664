/*
 * Loads the views document from the views API by file name and converts each view and its widgets
 * into UI models. Widgets are mapped by their type string to a specific model class, and
 * unrecognised types are kept as an unknown model. A missing background colour is replaced by a
 * fixed default.
 */
package welvenex.core.usecases

import welvenex.api.apis.ViewsAPI

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.google.gson.GsonBuilder

class GetViewsUseCase(
    private val filename: String = "views.json",
) : SingleUseCase<ViewsResponseModel>(), KoinComponent {

    private val viewsApi: ViewsAPI by inject()

    override fun createSingle(): Single<ViewsResponseModel> {
        return viewsApi.getViews(fileName = filename).map {
            toModel(it)
        }
    }
}

/**
 * A single shared Gson instance serves every parse in this file.
 */
private val gson = GsonBuilder().create()

/**
 * Deserialises a widget's raw JSON string into the class given as the type argument; the reified T
 * lets T::class.java be read at runtime.
 */
private inline fun <reified T> parseWidgetData(parseWidgetData: String): T {
    return gson.fromJson(parseWidgetData, T::class.java)
}

private fun toModel(response: ViewsAPI.ViewsResponse): ViewsResponseModel {
    return ViewsResponseModel(
        views = response.views.map { toModel(it) }
    )
}

private fun toModel(view: ViewsAPI.View): ViewModel {
    return ViewModel(
        key = view.key,
        title = view.title,
        icon = view.icon,
        showAsFab = view.showAsFab,
        isTabBarItem = view.isTabBarItem,
        widgets = view.widgets.map { toModel(it) }
    )
}

private fun toModel(widget: ViewsAPI.Widget): WidgetModel {
    return when (widget.type) {
        "flashMessage" -> with(widget) {
            FlashMessageWidgetModel(
                mType = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        "space" -> with(widget) {
            SpaceWidgetModel(
                mType = type,
                backgroundColor = backgroundColor ?: "#ededed",
                data = parseWidgetData<SpaceWidgetModel.Data>(data)
            )
        }
        "campaignTall" -> with(widget) {
            CampaignTallWidgetModel(
                mType = type,
                identifier = identifier,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        "offers" -> with(widget) {
            OffersWidgetModel(
                mType = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        "stampCard" -> with(widget) {
            StampCardWidgetModel(
                mType = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        else -> with(widget) {
            // Any other type string still yields a model, so the widget list keeps the same length
            // and order as the response.
            UnknownWidgetModel(
                mType = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
    }
}
