/*
 * Supplies an identity mutator that returns whatever state it receives.
 */
@file:JvmName("StateStoreKt")

package welvenex.core.store

fun <T> nullMutator(): (T) -> T {
    return { it }
}
