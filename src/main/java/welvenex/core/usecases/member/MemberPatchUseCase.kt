/*
 * Builds a Single that patches the given member through MemberAPI, converting each PatchAddOp to a
 * MemberAPI.Patch first.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MemberPatchUseCase(
    private var member: String,
    private var patches: List<PatchAddOp>
) : SingleUseCase<ResponseBody>(), KoinComponent {

    /**
     * Koin's inject() resolves MemberAPI lazily on first use, so it must be registered before
     * createSingle runs.
     */
    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> = memberApi.patchMember(
        member,
        patches.map { it.toPatch() }
    )

}
