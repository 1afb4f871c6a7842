/*
 * Stores files, images included, AES-encrypted under a password, and reads them back. Every write
 * goes through encrypt, which draws a fresh salt and IV, derives a key from the password and that
 * salt, and stores salt, IV and cipher text in one file. Every read goes through readBytes, whose
 * decrypt splits the file the same way and derives the same key again. Nothing is cached between
 * calls.
 */
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * A FileIOProcessor that keeps every file AES-encrypted (CBC, PKCS5 padding) with a key derived
 * from the given password; each file holds its salt and IV ahead of the cipher text.
 */
open class AESEncryptedFileIOProcessor(
    private val password: String,
    private val mode: AESEncrypterMode = AESEncrypterMode.AES256,
) : FileIOProcessor {

    /**
     * keyLength is passed to PBKDF2 as the derived key size in bits, so AES128 gives a 16-byte key
     * and AES256 a 32-byte key.
     */
    enum class AESEncrypterMode(val keyLength: Int) {
        AES128(128),
        AES256(256)
    }

    override fun isAvailable(): Boolean = true

    override fun openInputStream(file: File): InputStream? = readBytes(file)?.let(::ByteArrayInputStream)

    /**
     * A missing file throws SourceFileDoesNotExistException instead of returning null, so
     * openInputStream and readImageFile also throw in that case.
     */
    override fun readBytes(file: File): ByteArray? {
        if (!file.exists()) throw SourceFileDoesNotExistException()
        return decrypt(file.readBytes())
    }

    override fun readImage(uri: Uri, options: BitmapFactory.Options?): Bitmap? =
        readImageFile(File(requireNotNull(uri.path)), options)

    override fun readImageFile(file: File, options: BitmapFactory.Options?): Bitmap? {
        val bytes = readBytes(file) ?: return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    /**
     * The bitmap is compressed in memory first, so its plain bytes are never written to disk.
     */
    override fun writeImage(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File) {
        val plain = ByteArrayOutputStream().also { bitmap.compress(compressFormat, quality, it) }.toByteArray()
        if (destination.exists()) destination.delete()
        destination.writeBytes(encrypt(plain))
    }

    /**
     * Layout: 16 bytes of salt, 16 of IV, then the cipher text. For example, 100 plain bytes pad
     * to 112, giving a 144-byte file.
     */
    fun encrypt(plain: ByteArray): ByteArray {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also(random::nextBytes)
        val iv = ByteArray(IV_SIZE).also(random::nextBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(salt), IvParameterSpec(iv))
        return salt + iv + cipher.doFinal(plain)
    }

    /**
     * Splits the file by the same offsets encrypt writes: bytes 0–15 are the salt, 16–31 the IV,
     * and the rest is cipher text.
     */
    fun decrypt(data: ByteArray): ByteArray {
        val salt = data.copyOfRange(0, SALT_SIZE)
        val iv = data.copyOfRange(SALT_SIZE, SALT_SIZE + IV_SIZE)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(salt), IvParameterSpec(iv))
        return cipher.doFinal(data, SALT_SIZE + IV_SIZE, data.size - SALT_SIZE - IV_SIZE)
    }

    /**
     * The key depends on the salt, so each file, with its own random salt, gets its own key.
     */
    private fun key(salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, mode.keyLength)
        val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return SecretKeySpec(encoded, "AES")
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val SALT_SIZE = 16
        const val IV_SIZE = 16
        const val ITERATIONS = 1000
    }
}
