package se.welvenex.app.splash

import android.content.Context
import android.content.Intent

/**
 * This builds an explicit intent that starts SplashActivity from any Context.
 */
fun Context.splashActivityIntent(): Intent {
  return Intent(this, SplashActivity::class.java)
}
