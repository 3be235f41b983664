/*
 * Creates the MemberAPI service for Koin by looking up a Retrofit instance under the constructor's
 * qualifier.
 */
package welvenex.core.apis

import welvenex.api.beproud.MemberAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MemberApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, MemberAPI> {
    /**
     * Each invocation repeats the lookup and asks Retrofit for a new proxy; parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MemberAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(MemberAPI::class.java)
    }
}
