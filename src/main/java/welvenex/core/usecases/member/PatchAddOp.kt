/*
 * Pairs a value with a path and turns it into an add-operation MemberAPI.Patch.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI

data class PatchAddOp(
    val value: String,
    val path: String
) {
    fun toPatch() = MemberAPI.Patch(value, path, "add")
}
