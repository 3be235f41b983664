package welvenex.core.utils

// Only one instance of this class is needed -
// it has no value hence no point of redundant instances.
// Hence it's a singleton.
@SuppressWarnings("EmptyFunctionBlock")
internal object Absent : Optional<Nothing>() {
    /**
     * Every operation short-circuits to the same empty instance, so callbacks passed to Absent are
     * never invoked.
     */
    override fun <R : Any> map(fn: (Nothing) -> R): Optional<R> {
        return Optional.empty()
    }

    override fun <R : Any> flatMap(fn: (Nothing) -> Optional<R>): Optional<R> {
        return Optional.empty()
    }

    override fun filter(predicate: (Nothing) -> Boolean): Optional<Nothing> {
        return Optional.empty()
    }

    /**
     * Destructuring an absent value yields null rather than throwing.
     */
    override fun component1(): Nothing? {
        return null
    }

    override fun isPresent(): Boolean {
        return false
    }

    override fun toNullable(): Nothing? {
        return null
    }

    override fun toString(): String = "Absent"
}
