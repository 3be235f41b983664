/*
 * Looks up MemberRepo and returns the Single from getLatestMemberSingle, so consumers can inject
 * that Single instead of the repository; each invocation asks the repository again.
 */
package se.welvenex.app

import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import io.reactivex.Single
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LatestMemberSingleDefinition
    : Function2<Scope, ParametersHolder, Single<MemberModel>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Single<MemberModel> =
            scope.get<MemberRepo>().getLatestMemberSingle()
}
