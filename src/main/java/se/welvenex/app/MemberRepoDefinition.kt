/*
 * Builds a MemberRepo for Koin from the scope's EhPrefs.
 */
package se.welvenex.app

import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The passed parameters go unused here.
 */
val memberRepoDefinition: (Scope.(ParametersHolder) -> MemberRepo) = {
    MemberRepo(get<EhPrefs>())
}
