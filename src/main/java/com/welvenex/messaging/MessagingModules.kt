/*
 * Koin module that builds a new MessagingViewModel each time one is requested.
 */
package com.welvenex.messaging

import com.welvenex.messaging.viewmodels.MessagingViewModel

import org.koin.dsl.module

val messagingModules = module {
    factory { MessagingViewModel(get()) }
}
