/*
 * Wraps a contact's number string in a value type compared by content.
 */
package com.welvenex.sendgift

data class Contact(val contactNumber: String)
