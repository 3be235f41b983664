/*
 * Registers SubscriptionViewModel with Koin, resolving all six constructor arguments from other
 * registered definitions.
 */
package com.welvenex.subscription

import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val subscriptionModules: Module = module {
    viewModel { SubscriptionViewModel(get(), get(), get(), get(), get(), get()) }
}
