/*
 * Deletes the local files at the given paths and emits true only if every deletion succeeded.
 */
package welvenex.core.usecases.contactsupport

import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import java.io.File

class DeleteContactFormAttachmentsUseCase(private val filePathsList: List<String>) : SingleUseCase<Boolean>(false) {
    override fun createSingle(): Single<Boolean> {
        var result = true

        // The deletions run inside createSingle itself, not on subscription, and a failure does
        // not stop the remaining files from being tried.
        filePathsList.forEach { file ->
            if (!File(file).delete()) {
                result = false
            }
        }

        return Single.just(result)
    }
}
