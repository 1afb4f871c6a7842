package de.torrotia.foundation.modules.persistence

import android.net.Uri
import java.io.File
import java.io.InputStream

/**
 * Plain and encrypted files share one storage area. getFile returns the bytes exactly as stored,
 * so a file written by a persistEncrypted overload must be read back with getDecryptedFile. Paths
 * like "images/img.jpg" are relative to the internal files directory. In the implementation,
 * encrypted copies sit next to their source with a ".enc" suffix, unless a File is passed
 * directly.
 */
interface InternalStorageManager {

    /**
     * Persists a new not encrypted file within the internal storage
     *
     * @param fileName The name of the file to persist
     * @param inputStream The input stream of the file
     */
    fun persistFile(fileName: String, inputStream: InputStream)

    /**
     * Removes a file from internal storage
     *
     * @param fileName The name of the file to be removed
     */
    fun removeFile(fileName: String)

    /**
     * Gets the [File] from the internal storage using the given [fileName]. Note that files which
     * are added with [persistEncrypted] needs [getDecryptedFile] in order to read their content as
     * file decryption are not supported.
     *
     * @param fileName The name of the file to get e.g. "images/img.jpg"
     */
    fun getFile(fileName: String): File

    /**
     * Checks whether or not the file exists
     *
     * @param fileName The name of the file to get e.g. "images/img.jpg"
     */
    fun existsFile(fileName: String): Boolean

    /**
     * Gets the internal storage file path
     */
    val internalStoragePath: String

    /**
     * Encrypts an existing file. Note that under the hood we persist a new file and will return it instead
     * of encrypting the existing one.
     *
     * @param uri The uri of the file to encrypt
     */
    fun persistEncrypted(uri: Uri): Uri

    /**
     * Creates a new file and encrypts it.
     *
     * @param uri The uri to persist the encrypted new image at
     * @param inputStream The input stream of the file to be persisted
     */
    fun persistEncrypted(uri: Uri, inputStream: InputStream): Uri

    /**
     * Persists an encrypted file from a data byte array.
     */
    fun persistEncrypted(file: File, data: ByteArray): Uri

    /**
     * Gets the uri for an encrypted file and returns its decrypted bytes
     *
     * @param encryptedUri The file to decrypt
     */
    fun getDecryptedFile(encryptedUri: Uri): ByteArray

    /**
     * Gets an encrypted file and returns its decrypted bytes
     *
     * @param encryptedFile The file to decrypt
     */
    fun getDecryptedFile(encryptedFile: File): ByteArray
}
