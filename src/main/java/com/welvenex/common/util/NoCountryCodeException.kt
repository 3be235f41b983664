/*
 * Defines an Exception subclass that requires a non-null message string.
 */
package com.welvenex.common.util

class NoCountryCodeException(override val message: String): Exception(message)
