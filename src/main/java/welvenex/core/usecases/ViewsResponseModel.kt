/*
 * Top-level container that holds the list of view definitions in one object.
 */
package welvenex.core.usecases

data class ViewsResponseModel(val views: List<ViewModel>)
