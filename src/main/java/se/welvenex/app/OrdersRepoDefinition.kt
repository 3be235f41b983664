/*
 * Builds a new OrdersRepo for Koin without resolving any dependencies.
 */
package se.welvenex.app

import welvenex.core.repositories.OrdersRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored.
 */
val ordersRepoDefinition: (Scope.(ParametersHolder) -> OrdersRepo) = {
    OrdersRepo()
}
