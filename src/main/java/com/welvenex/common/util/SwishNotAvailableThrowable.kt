/*
 * Throwable raised by startSwish when launching the Swish activity fails.
 */
package com.welvenex.common.util

class SwishNotAvailableThrowable : Throwable()
