package welvenex.core.usecases

import com.google.gson.GsonBuilder
import welvenex.api.apis.ViewsAPI

/**
 * Shared by every widget parse, so one Gson instance is built once per process rather than per
 * call.
 */
private val gson = GsonBuilder().create()

/**
 * Reified T lets callers name the target class as a type argument; malformed JSON makes Gson
 * throw, which fails the whole views mapping.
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
    // Unrecognised type strings fall through to UnknownWidgetModel instead of failing, and every
    // branch substitutes the same grey when backgroundColor is null.
    return when (widget.type) {
        "flashMessage" -> with(widget) {
            FlashMessageWidgetModel(
                type = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        "space" -> with(widget) {
            // Only space widgets read the data payload, so only this type can fail on bad JSON.
            SpaceWidgetModel(
                type = type,
                backgroundColor = backgroundColor ?: "#ededed",
                data = parseWidgetData<SpaceWidgetModel.Data>(data)
            )
        }
        "campaignTall" -> with(widget) {
            CampaignTallWidgetModel(
                type = type,
                identifier = identifier,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        "offers" -> with(widget) {
            OffersWidgetModel(
                type = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        "stampCard" -> with(widget) {
            StampCardWidgetModel(
                type = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
        else -> with(widget) {
            UnknownWidgetModel(
                type = type,
                backgroundColor = backgroundColor ?: "#ededed"
            )
        }
    }
}
