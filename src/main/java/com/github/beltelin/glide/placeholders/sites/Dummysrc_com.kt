/*
 * Keeps the site's base address, without a trailing slash, private to this file.
 */
package com.github.beltelin.glide.placeholders.sites

private const val SITE_URL = "https://www.dummysrc.com"
