/*
 * Builds the intent that starts PreOrderIntroActivity, storing the prompt flag under the extra key
 * that the activity reads in onCreate.
 */
@file:JvmName("PreOrderIntroActivityKt")

package com.welvenex.onboarding

import android.content.Context
import android.content.Intent

private const val NOTIFICATION_PROMPT = "NOTIFICATION_PROMPT"

fun Context.preOrderIntroIntent(showNotificationPompt: Boolean): Intent {
    val intent = Intent(this, PreOrderIntroActivity::class.java)
    intent.putExtra(NOTIFICATION_PROMPT, showNotificationPompt)
    return intent
}
