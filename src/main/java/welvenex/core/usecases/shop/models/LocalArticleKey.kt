/*
 * Wraps a string key for a local article; from builds e.g. "K/2" from order key value K and index
 * 2, and returns null if either is missing.
 */
package welvenex.core.usecases.shop.models

import welvenex.core.usecases.preorder.models.DigitalOrderKey
import java.io.Serializable

data class LocalArticleKey(val value: String) : Serializable{
    companion object {
        val NONE = LocalArticleKey("")

        fun from(digitalOrderKey: DigitalOrderKey?, index: Int?) =
                if(digitalOrderKey != null && index != null){
                    LocalArticleKey("${digitalOrderKey.value}/$index")
                } else {
                    null
                }
    }

}
