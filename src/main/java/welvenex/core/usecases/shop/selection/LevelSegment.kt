/*
 * An end segment that addresses a whole level by its number.
 */
package welvenex.core.usecases.shop.selection

data class LevelSegment(val levelNr: Int) : SelectionEndSegment() {
    override fun toString() = "level/$levelNr"
}
