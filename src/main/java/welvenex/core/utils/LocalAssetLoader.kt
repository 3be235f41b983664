package welvenex.core.utils

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Single

/**
 * Loads a json resource into a single object of type [T].
 *
 * @param assetPath the path where the json asset is located.
 *
 * @param clazz the [Class] of the json file.
 *
 */
fun <T : Any> Context.loadLocalJson(
    assetPath: String,
    clazz: Class<T>,
): Single<T> {
    // The asset is opened and parsed only on subscription, on whatever scheduler subscribes; a
    // missing asset or bad JSON arrives as onError.
    return Single.fromCallable {
        // A JSON null document makes fromJson return null, which fromCallable reports as an error.
        Gson().fromJson(assets.open(assetPath).bufferedReader(), clazz)
    }
}

/**
 * Convenience method that allows you not to have
 * specify the [Class] of the corresponding type.
 **/
inline fun <reified T : Any> Context.loadLocalJson(
    assetPath: String,
): Single<T> = loadLocalJson(assetPath, T::class.java)
