/*
 * Decrypts a bundled asset using an AES key and IV derived from the app's own signing
 * certificates. getModeValue builds a DevModeHelper whose getDevModeValue joins the hex SHA digest
 * of each signing certificate, every character shifted up by 5, then appends a fixed class name
 * shifted up by 10. That string is cached in the companion's mode field, so it is assembled once
 * per process and reused. Its first 32 characters become the key bytes and its first 16 the IV,
 * and the asset is decrypted with AES/CBC and PKCS5 padding and returned as UTF-8 text.
 */
package se.welvenex.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.io.InputStream
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Used both as the Cipher transformation and as the algorithm name given to SecretKeySpec.
 */
private const val MODE: String = "AES/CBC/PKCS5PADDING"

class DevModeHelper(private val context: Context) {

    companion object {
        /**
         * Process-wide cache of the derived string; it stays null until the first getDevModeValue
         * call and is never rebuilt afterwards, even for another Context.
         */
        var mode: StringBuilder? = null
        val devMode: StringBuilder?
            get() = mode

        fun saveVal(value: StringBuilder) {
            mode = value
        }

        @Throws(Exception::class)
        fun decrypt(raw: ByteArray, encrypted: ByteArray, iv: String): ByteArray {
            var modIv = iv
            // AES in CBC mode needs a 16-byte IV; the derived characters are all ASCII (hex 'a'
            // becomes 'f', '9' becomes '>'), so 16 characters give 16 bytes.
            if (modIv.length > 16) {
                modIv = modIv.substring(0, 16)
            }

            val key = SecretKeySpec(raw, MODE)
            val cipher = Cipher.getInstance(MODE)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(modIv.toByteArray()))

            // doFinal also strips the PKCS5 padding, so a key or IV that does not match usually
            // fails here with an exception that propagates out of getModeValue.
            return cipher.doFinal(encrypted)
        }

        /**
         * Decrypts the bundled asset with a key and IV derived from the app's signing certificates.
         */
        fun getModeValue(context: Context): String {
            val devMode = DevModeHelper(context)
            // With a single signer the SHA digest is 40 hex characters, so the key is the first 32
            // characters of that shifted digest.
            val oKey = if (devMode.getDevModeValue().length > 32) {
                devMode.getDevModeValue().substring(0, 32)
            } else {
                devMode.getDevModeValue()
            }
            val filename: String = fileName
            val inputStream: InputStream = context.assets.open(filename)
            val key = oKey.toString().toByteArray()
            val byteArray = inputStream.readBytes()
            // The full string is passed on and decrypt keeps only its first 16 characters, so the
            // IV is a prefix of the key.
            val baseVal = decrypt(key, byteArray, devMode.getDevModeValue().toString())
            inputStream.close()

            return baseVal?.toString(Charsets.UTF_8) ?: ""
        }

        private val fileName: String
            get() = "fontspecr"
    }

    private fun getDevModeValue(): StringBuilder {
        var mode = devMode
        if (mode == null) {
            mode = StringBuilder()
            val packageName: String = context.packageName
            // Appends one shifted segment per digest, in the order getApplicationSignature returns
            // them.
            for (signature in getApplicationSignature(packageName)) {
                mode.append(bitShiftEntireString(signature))
            }
            mode.append(getNameOfClass())
            saveVal(mode)
        }

        return mode
    }

    private fun bitShiftEntireString(str: String): String {
        val sb = StringBuilder(str)
        for (loop in 0 until sb.length) {
            // Raises each character code by 5, e.g. hex digits '0'..'9' become '5'..'>' and
            // 'a'..'f' become 'f'..'k'.
            sb.setCharAt(loop, sb[loop] + 5)
        }
        return sb.toString()
    }

    private fun getNameOfClass(): String {
        val str: String = "DevModeHelper"
        val sb = StringBuilder(str)
        for (loop in 0 until sb.length) {
            sb.setCharAt(loop, sb[loop] + 10)
        }
        return sb.toString()
    }

    fun getApplicationSignature(packageName: String = context.packageName): List<String> {
        try {
            val signatureList: List<String>
            // On API 28 and above, multiple signers use the current APK signers, while a single
            // signer uses its whole rotation history, giving one digest per certificate in that
            // history.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = context.packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                signatureList = if (signingInfo.hasMultipleSigners()) {
                    getSignatureDigestList(signingInfo.apkContentsSigners)
                } else {
                    getSignatureDigestList(signingInfo.signingCertificateHistory)
                }
            } else {
                val signatures = context.packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                signatureList = getSignatureDigestList(signatures)
            }
            return signatureList
        } catch (e: Exception) {
            // Signatures unavailable; fall back to an empty list
        }

        // Reached after any exception while reading package info, such as an unknown package name.
        return emptyList()
    }

    private fun getSignatureDigestList(sig: Array<Signature>): List<String> {
        return sig.map {
            // Digest of the Signature
            MessageDigest.getInstance("SHA").run {
                this.update(it.toByteArray())
                // Formats each byte as two lowercase hex digits, e.g. byte -1 becomes "ff".
                this.digest().toHexString()
            }
        }
    }

    private fun ByteArray.toHexString(): String =
        joinToString("") { "%02x".format(it) }
}
