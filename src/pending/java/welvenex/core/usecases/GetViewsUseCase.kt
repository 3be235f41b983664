package welvenex.core.usecases

import welvenex.api.apis.ViewsAPI

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the views definition file, "views.json" unless another filename is given, and maps it to
 * a model.
 */
class GetViewsUseCase(
    private val filename: String = "views.json",
) : SingleUseCase<ViewsResponseModel>(), KoinComponent {

    private val viewsApi: ViewsAPI by inject()

    override fun createSingle(): Single<ViewsResponseModel> {
        return viewsApi.getViews(filename = filename).map {
            it.toModel()
        }
    }
}
