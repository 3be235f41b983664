package com.welvenex.profile.contactsupport

/**
 * Shared top-level keys for the contact form fields.
 */
const val DESCRIPTION = "description"
const val EMAIL = "email"
const val SUBJECT = "subject"
