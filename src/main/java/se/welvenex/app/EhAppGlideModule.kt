/*
 * Registers Glide's app-wide module so its annotation processor generates the application Glide
 * API.
 */
package se.welvenex.app

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class EhAppGlideModule : AppGlideModule()
