/*
 * Wraps the attachment items of one contact-form section; comparisonId is "imagePaths" plus their
 * count, so three items give "imagePaths3".
 */
package com.welvenex.profile.delegates

import com.welvenex.delegates.delegates.ContactFormAttachmentsItem
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ContactFormAttachmentsSectionItem(val imagePaths: List<ContactFormAttachmentsItem>) :
    AdapterDelegateItem {
    override fun comparisonId(): String  = "imagePaths"+imagePaths.size
}
