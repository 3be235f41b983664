/*
 * Sealed serializable base for the segment that may end a RelativeSelectionPath.
 */
package welvenex.core.usecases.shop.selection

import java.io.Serializable

sealed class SelectionEndSegment : Serializable
