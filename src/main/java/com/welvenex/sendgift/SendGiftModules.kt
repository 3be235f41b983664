/*
 * Registers a Koin ViewModel factory for SendGiftViewModel that resolves four dependencies by type
 * and passes the Application.
 */
package com.welvenex.sendgift

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sendGiftModules = module {
    viewModel { SendGiftViewModel(get(), get(), get(), get(), androidApplication()) }
}
