/*
 * Check for text input, paired with an error message for rejected input.
 */
package com.welvenex.delegates.delegates

interface InputValidator {
  val errorMessage: String
  fun isValidInput(text: String): Boolean
}
