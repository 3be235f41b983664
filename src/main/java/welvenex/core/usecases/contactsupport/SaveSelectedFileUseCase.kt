/*
 * Copies the content behind a Uri into a named file under the external cache and emits that file's
 * absolute path. The copy happens when createSingle runs, not on subscribe, and any exception is
 * logged and returned as an error Single.
 */
package welvenex.core.usecases.contactsupport

import android.content.Context
import android.net.Uri
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import timber.log.Timber

const val CONTACT_FORM_IMAGE_UPLOAD_DIR = "contact_form_dir_images"

class SaveSelectedFileUseCase(
    private val application: Context,
    private val filename: String,
    private val data: Uri
) : SingleUseCase<String>(false) {

    override fun createSingle(): Single<String> {
        try {
            val cacheDir = application.externalCacheDir
            val uploadDir = File(
                cacheDir,
                CONTACT_FORM_IMAGE_UPLOAD_DIR
            )
            if (!uploadDir.exists()) {
                // mkdir makes only this last folder; if the cache directory is missing,
                // createNewFile below throws and the error path runs.
                uploadDir.mkdir()
            }

            val outputFile = File(uploadDir, filename)
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            // An existing file of the same name is truncated and overwritten by this stream.
            val fileOutputStream = FileOutputStream(outputFile)

            val parcelFileDescriptor =
                application.contentResolver.openFileDescriptor(data, "r")
            // A null descriptor from the resolver fails here with a NullPointerException, caught
            // below.
            val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
            val inputStream = FileInputStream(fileDescriptor)
            val buff = ByteArray(1024)
            var read: Int
            while (inputStream.read(buff).also { read = it } != -1) {
                fileOutputStream.write(buff, 0, read)
            }
            fileOutputStream.close()
            parcelFileDescriptor.close()

            fileOutputStream.close()

            return Single.just(outputFile.absolutePath)
        } catch (exception: Exception) {
            Timber.e(exception)
            return Single.error(exception)
        }
    }
}
