package com.welvenex.profile.deleteaccount

/**
 * Shared across the package, so the value must not collide with other request codes.
 */
const val REQUEST_CODE = 4682
