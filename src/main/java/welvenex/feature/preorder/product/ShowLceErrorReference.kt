/*
 * Binds ProductDetailsFragment.showLceError to a receiver as a one-argument function reference
 * that forwards each Throwable.
 */
package welvenex.feature.preorder.product

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowLceErrorReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProductDetailsFragment::class.java,
        "showLceError",
        "showLceError(Ljava/lang/Throwable;)V",
        0
    ), (Throwable) -> Any? {
    /**
     * The receiver must be a ProductDetailsFragment, or the cast throws.
     */
    override fun invoke(error: Throwable) {
        (receiver as ProductDetailsFragment).showLceError(error)
    }
}
