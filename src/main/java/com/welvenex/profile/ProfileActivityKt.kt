/*
 * Builds an explicit Intent that starts ProfileActivity from any Context.
 */
package com.welvenex.profile

import android.content.Context
import android.content.Intent

inline fun Context.profileActivityIntent(): Intent = Intent(this, ProfileActivity::class.java)
