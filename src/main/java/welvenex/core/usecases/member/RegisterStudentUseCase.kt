/*
 * Registers a member as a student by sending their social security number to the member API. The
 * reply's success flag and error list are copied into this class's own Response and StudentErrors
 * types, so callers never handle MemberAPI types directly.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.inject

class RegisterStudentUseCase(
    private val member: String,
    private val socialSecurityNumber: String
) : SingleUseCase<RegisterStudentUseCase.Response>() {

    private val memberApi: MemberAPI by inject()

    data class StudentErrors(
        var message: String,
        var code: Int
    )

    data class Response(
        var success: Boolean,
        val errors: List<StudentErrors>
    )

    /**
     * The member string goes in as the path value and the social security number is wrapped in a
     * StudentInput body.
     */
    override fun createSingle(): Single<Response> {
        return memberApi.registerAsStudent(
            member,
            MemberAPI.StudentInput(socialSecurityNumber)
        ).map(::toResponse)
    }

    /**
     * Each API error becomes one StudentErrors with the same message and code, in the same order,
     * so an empty API list gives an empty errors list.
     */
    private fun toResponse(studentResponse: MemberAPI.StudentResponse): Response {
        val success = studentResponse.success
        val errors = studentResponse.errors
        return Response(
            success,
            errors = errors.map { StudentErrors(it.message, it.code) }
        )
    }
}
