package welvenex.core.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * This is a simple "wrapper" for glide that loads the
 * request built by [body] into this image view.
 *
 *
 */
inline fun <T> ImageView.glideWith(body: RequestManager.() -> RequestBuilder<T>) {
    // Glide.with(this) ties the request to this view's lifecycle, and the built request is loaded
    // back into the same view.
    body(Glide.with(this)).into(this)
}
