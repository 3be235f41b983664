/*
 * Typed wrapper for an order key string; data-class equality, Serializable.
 */
package welvenex.core.usecases.preorder.models

import java.io.Serializable

data class DigitalOrderKey(val value: String) : Serializable
