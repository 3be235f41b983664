package com.welvenex.baristaboost

import welvenex.core.repositories.BaristaBoostRepo

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * One banner repo per staff-area list, under the repoName its SubFragment asks for; the name is
 * also the banner type fetched.
 */
val baristaBoostModules = module {
    // Each name is both the Koin qualifier and the banner type. A SubFragment asking for a name
    // not listed here fails when it is injected.
    listOf("baristaBoostNews", "baristaBoostDocuments", "baristaBoostApplications").forEach { name ->
        single(named(name)) { BaristaBoostRepo(get(), name) }
    }
}
