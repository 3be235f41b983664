/*
 * Holds HTML text in a Serializable value, so it can travel through Java serialization.
 */
package welvenex.core.usecases

import java.io.Serializable

data class StampCardInformationModel(val htmlContent: String): Serializable
