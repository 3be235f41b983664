package welvenex.feature.preorder

/**
 * Ignores the error.
 */
object Error707Handler : (Throwable) -> Unit {
    /**
     * Deliberately empty, so any throwable passed here is swallowed.
     */
    override fun invoke(e: Throwable) {
    }
}
