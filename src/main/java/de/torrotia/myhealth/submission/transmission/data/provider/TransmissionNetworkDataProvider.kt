/*
 * Wraps the submission HTTP API in suspend calls that return parsed results or throw. Each call
 * except the upload goes through apiRequestManager.performRequest, which supplies the resolved URL
 * and token. The lambda builds the Bearer header and, where needed, fills the "(submissionId)"
 * placeholder before the response is checked. The SubmissionIdentifier from createSubmission feeds
 * the other calls, and the FileUploadInformation from createFileUploadInformation feeds
 * uploadFile.
 */
package de.torrotia.myhealth.submission.transmission.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.progress.ProgressListener
import de.torrotia.foundation.modules.network.progress.ProgressRequestBody
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.submission.transmission.data.endpoint.ApiService
import de.torrotia.myhealth.submission.transmission.data.model.FileUploadInformation
import de.torrotia.myhealth.submission.transmission.data.model.PageCodeInformation
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionCreationInformation
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionIdentifier
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionInformation

import javax.inject.Inject

import okhttp3.MediaType

class TransmissionNetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService
) {

    suspend fun createFileUploadInformation(
        identifier: SubmissionIdentifier,
        body: PageCodeInformation
    ): FileUploadInformation {
        // The literal "(submissionId)" in the resolved URL is swapped for the identifier, so
        // ".../(submissionId)/files" becomes ".../abc/files" for the value "abc"; a URL without
        // the placeholder is used unchanged.
        return apiRequestManager.performRequest(EndpointIdentifier.Submission.ADD_FILE) { url, token ->
            apiService.createFileUploadInformation(
                "Bearer $token",
                url.replace("(submissionId)", identifier.value),
                body
            )
        }.requireSuccessBody()
    }

    suspend fun createSubmission(information: SubmissionCreationInformation): SubmissionIdentifier {
        // No identifier exists yet, so the URL is used as resolved and the returned identifier is
        // what the other calls need.
        return apiRequestManager.performRequest(EndpointIdentifier.Submission.CREATE) { url, token ->
            apiService.createSubmission(
                "Bearer $token",
                url,
                information
            )
        }.requireSuccessBody()
    }

    suspend fun getSubmissionInformation(identifier: SubmissionIdentifier): SubmissionInformation {
        return apiRequestManager.performRequest(EndpointIdentifier.Submission.DETAILS) { url, token ->
            apiService.getSubmissionInformation(
                "Bearer $token",
                url.replace("(submissionId)", identifier.value)
            )
        }.requireSuccessBody()
    }

    suspend fun submitSubmission(identifier: SubmissionIdentifier) {
        // Only the status is checked here; no response body is read.
        apiRequestManager.performRequest(EndpointIdentifier.Submission.SUBMIT) { url, token ->
            apiService.submitSubmission(
                "Bearer $token",
                url.replace("(submissionId)", identifier.value)
            )
        }.requireSuccess()
    }

    suspend fun uploadFile(
        information: FileUploadInformation,
        mediaType: MediaType,
        fileContent: ByteArray,
        progressListener: ProgressListener
    ) {
        // Only failures of the upload call itself are wrapped; error responses are mapped below.
        val response = try {
            // The listener is given to the request body itself, so progress is tied to sending
            // these bytes.
            val body = ProgressRequestBody(
                fileContent,
                mediaType,
                progressListener
            )

            // Posts straight to the server-given uploadUrl, bypassing performRequest, so no Bearer
            // token or endpoint lookup is applied.
            apiService.postFile(information.uploadUrl, body)
        } catch (e: Throwable) {
            throw RequestFailedException(cause = e)
        }
        // This runs outside the try, so an error status is raised by requireSuccess without being
        // wrapped in a second RequestFailedException.
        response.requireSuccess()
    }
}
