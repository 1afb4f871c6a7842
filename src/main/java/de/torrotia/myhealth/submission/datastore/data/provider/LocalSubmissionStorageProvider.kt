/*
 * Persists the whole set of local submissions as one encrypted JSON document inside the app's
 * files directory. createOrUpdate serializes the full map, wrapped with the current datastore
 * version, and writes it to that file. retrieve decrypts and parses the file back, returning an
 * empty map while no file exists. recover moves an existing file aside under a timestamped backup
 * name, so the next retrieve starts empty. Each failure is mapped to a datastore exception by its
 * cause: encryption, parsing, reading or writing.
 */
package de.torrotia.myhealth.submission.datastore.data.provider

import android.app.Application

import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreScope
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreEncryptionException
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreException
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreParseException
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreReadException
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreRecoverException
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreWriteException
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionList

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException

import javax.inject.Inject

private const val FILE_NAME = "submission_list.json"

private const val SUBMISSION_DIRECTORY = "submission"

@SubmissionDatastoreScope
class LocalSubmissionStorageProvider @Inject constructor(
    private val internalStorageManager: InternalStorageManager,
    private val objectMapper: ObjectMapper,
    application: Application,
) {

    private val submissionDirectory = File(application.filesDir, SUBMISSION_DIRECTORY)
    private val submissionListFile = File(submissionDirectory, FILE_NAME)

    /**
     * Only the submissions map is returned; the stored datastoreVersion is read but dropped.
     */
    @Throws(IOException::class)
    private fun parseSubmissions(bytes: ByteArray): Map<String, LocalSubmission> =
        objectMapper.readValue(bytes, LocalSubmissionList::class.java).submissions

    @Throws(DatastoreException::class)
    fun createOrUpdate(submissions: Map<String, LocalSubmission>) {
        try {
            // mkdir creates only this one level under filesDir, and a missing directory that can't
            // be created fails as a write error.
            if (!submissionDirectory.exists() && !submissionDirectory.mkdir()) {
                throw FileNotFoundException("Failed to create submission directory!")
            }

            val bytes =
                objectMapper.writeValueAsBytes(LocalSubmissionList(submissions = submissions))
            internalStorageManager.persistEncrypted(submissionListFile, bytes)
        } catch (e: GeneralSecurityException) {
            throw DatastoreEncryptionException(e)
        } catch (e: IOException) {
            throw DatastoreWriteException(e)
        } catch (e: Throwable) {
            throw DatastoreException(cause = e)
        }
    }

    @Throws(DatastoreRecoverException::class)
    fun recover() {
        try {
            // With no list file there is nothing to move, and recovery succeeds without doing
            // anything.
            if (submissionListFile.exists()) {
                val successful =
                    submissionListFile.renameTo(
                        File(
                            submissionDirectory,
                            "${System.currentTimeMillis()}_$FILE_NAME.bak"
                        )
                    )
                // renameTo reports failure by returning false, which is turned into an exception.
                if (!successful) throw DatastoreRecoverException()
            }
        } catch (e: DatastoreRecoverException) {
            throw e
        } catch (e: Throwable) {
            throw DatastoreRecoverException(e)
        }
    }

    @Throws(DatastoreException::class)
    fun retrieve(): Map<String, LocalSubmission> =
        if (submissionListFile.exists()) {
            try {
                val bytes =
                    internalStorageManager.getDecryptedFile(submissionListFile)
                parseSubmissions(bytes)
            } catch (e: GeneralSecurityException) {
                throw DatastoreEncryptionException(e)
            } catch (e: JacksonException) {
                throw DatastoreParseException(e)
            } catch (e: IOException) {
                throw DatastoreReadException(e)
            } catch (e: Throwable) {
                throw DatastoreException(cause = e)
            }
        } else emptyMap()
}
