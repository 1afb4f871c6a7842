/*
 * Stores files under the app's private files directory by relative name, and encrypts or decrypts
 * files with a FileEncryptor. The AES key comes from the first 32 bytes of the key that
 * RealmEncryptionHelper keeps in secured preferences, so files and the database share one stored
 * secret. Encrypting a URI writes to a sibling path with ".enc" appended and leaves the source in
 * place. Decryption reads the whole file into memory.
 */
package de.torrotia.foundation.modules.persistence

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import de.torrotia.encryptor4j.util.FileEncryptor
import de.torrotia.foundation.extensions.toFile
import de.torrotia.foundation.modules.persistence.realm.RealmEncryptionHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class InternalStorageManagerImpl @Inject constructor(private val context: Context) : InternalStorageManager {

    /**
     * Its key is read only when fileEncryptor is first built, because fileEncryptor is lazy.
     */
    private val realmEncryptionHelper = RealmEncryptionHelper()

    /**
     * Built on the first encrypt or decrypt call, so the key is fetched from secured preferences
     * (and generated if missing) then, not at injection time.
     */
    private val fileEncryptor: FileEncryptor by lazy {
        FileEncryptor(secretKey)
    }

    private val secretKey: Key
        get() = realmEncryptionHelper.getEncryptionKey().let {
            // Bytes 0 to 31 of the 64-byte stored key form a 256-bit AES key; the remaining 32
            // bytes are unused here.
            SecretKeySpec(it, 0, 32, "AES")
        }

    /**
     * Copies every input byte into the given output; callers pass the encryptor's wrapper, so the
     * bytes reach the file encrypted.
     */
    private fun writeEncryptedOutputStream(inputStream: InputStream, outputStream: OutputStream) {
        try {
            inputStream.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            outputStream.flush()
        } finally {
            outputStream.close()
            inputStream.close()
        }
    }

    override fun existsFile(fileName: String): Boolean {
        // Uses the same path rule as getFile: "images/img.jpg" resolves to filesDir path +
        // "/images/img.jpg".
        return File("${context.filesDir.path}${File.separator}$fileName").exists()
    }

    override fun getDecryptedFile(encryptedUri: Uri): ByteArray {
        return getDecryptedFile(encryptedUri.toFile())
    }

    override fun getDecryptedFile(encryptedFile: File): ByteArray {
        // Wraps the raw file stream with the encryptor's input wrapper and reads all bytes; both
        // streams are closed by use even on failure.
        return FileInputStream(encryptedFile).use { file ->
            fileEncryptor.encryptor.wrapInputStream(file).use { it.readBytes() }
        }
    }

    override fun getFile(fileName: String): File {
        return File("${context.filesDir.path}${File.separator}$fileName")
    }

    override val internalStoragePath: String
        get() = context.filesDir.path

    override fun persistEncrypted(uri: Uri): Uri {
        // A URI without a path fails with FileNotFoundException before anything is written.
        return uri.path?.let { sourcePath ->
            //Create a new file instead of replacing our existing one!
            val targetFile = File(sourcePath + ".enc")
            // For example, "/files/img.jpg" is encrypted into "/files/img.jpg.enc", and the
            // original stays untouched.
            fileEncryptor.encrypt(
                File(sourcePath),
                targetFile
            )
            Uri.fromFile(targetFile)
        } ?: throw FileNotFoundException()
    }

    override fun persistEncrypted(uri: Uri, inputStream: InputStream): Uri {
        // The target is the URI path plus ".enc"; the outer use closes the file stream even if
        // copying throws.
        FileOutputStream(uri.path + ".enc").use {
            //Copy input stream into output stream and close both at the end
            writeEncryptedOutputStream(inputStream, fileEncryptor.encryptor.wrapOutputStream(it))
        }
        //Point to the encrypted file written above
        return Uri.fromFile(File(uri.path + ".enc"))
    }

    override fun persistEncrypted(file: File, data: ByteArray): Uri {
        val inputStream = ByteArrayInputStream(data)
        // Unlike the URI overloads, this writes into the given file itself with no suffix, and the
        // returned URI points at it.
        FileOutputStream(file).use {
            //Copy input stream into output stream and close both at the end
            writeEncryptedOutputStream(inputStream, fileEncryptor.encryptor.wrapOutputStream(it))
        }
        return Uri.fromFile(file)
    }

    override fun persistFile(fileName: String, inputStream: InputStream) {
        inputStream.toFile("${context.filesDir.path}${File.separator}$fileName")
    }

    override fun removeFile(fileName: String) {
        // The boolean from delete is ignored, so removing a missing file passes silently.
        File("${context.filesDir.path}${File.separator}$fileName").delete()
    }
}
