/*
 * Loads the signed-in member's profile picture into a circular image view, using collaborators
 * injected through Koin. load builds an image URL from the injected base URL and the stored member
 * number, adds a BPAuth header, and hands the request to Glide. The default avatar is shown when
 * the picture is missing or cannot be loaded.
 */
package com.welvenex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.welvenex.common.R
import com.welvenex.common.util.AuthorizationHandler
import de.hdodenhof.circleimageview.CircleImageView
import welvenex.core.EhBuildConfig
import welvenex.core.apis.Qualifiers
import welvenex.core.prefs.EhPrefs
import okhttp3.HttpUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleImageView(context, attrs, defStyleAttr), KoinComponent {


    private val prefs: EhPrefs by inject()
    private val buildConfig: EhBuildConfig by inject()
    private val beproudBaseUrl: HttpUrl by inject(qualifier = Qualifiers.BEPROUD)

    fun load() {

        // Read on each call, so the URL always reflects the currently stored member.
        val memberNumber = prefs.memberNumberOrLogout
        // Both disk and memory caching are turned off, so every load fetches the image from the
        // network again.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)

        // The header is wrapped in LazyHeaders, so it travels with the Glide request for this URL.
        val url = GlideUrl(
            beproudBaseUrl.newBuilder().addEncodedPathSegments("api/Image/v1/member/${memberNumber}/profile")
                .build().toString(),
            LazyHeaders.Builder()
                .addHeader(
                    "BPAuth",
                    AuthorizationHandler.getAuthorizationString(
                        prefs, buildConfig
                    )
                ).build()
        )

        // fallback covers a null model and error covers a failed request; both show the same
        // default avatar.
        Glide.with(context)
            .load(url)
            .fallback(R.drawable.ic_profile_default_avatar)
            .error(R.drawable.ic_profile_default_avatar)
            .apply(options)
            .into(this)
    }
}
