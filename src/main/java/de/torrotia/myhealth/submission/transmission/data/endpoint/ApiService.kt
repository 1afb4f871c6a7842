/*
 * Retrofit endpoints for creating a submission, requesting an upload slot for a page, uploading
 * the file, reading submission state and submitting. Every call takes a complete URL through @Url
 * instead of a path relative to the base URL. All but postFile send an Authorization header.
 * Because each returns Response<T>, HTTP error codes do not throw; callers must check isSuccessful
 * themselves.
 */
package de.torrotia.myhealth.submission.transmission.data.endpoint

import de.torrotia.myhealth.submission.transmission.data.model.FileUploadInformation
import de.torrotia.myhealth.submission.transmission.data.model.PageCodeInformation
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionCreationInformation
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionIdentifier
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionInformation

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService
{
    @POST
    suspend fun createSubmission(@Header("Authorization") token: String,
                                 @Url url: String,
                                 @Body body: SubmissionCreationInformation): Response<SubmissionIdentifier>

    @POST
    suspend fun submitSubmission(@Header("Authorization") token: String,
                                 @Url url: String): Response<ResponseBody>

    @POST
    suspend fun createFileUploadInformation(@Header("Authorization") token: String,
                                            @Url url: String,
                                            @Body body: PageCodeInformation): Response<FileUploadInformation>

    @GET
    suspend fun getSubmissionInformation(@Header("Authorization") token: String,
                                         @Url url: String): Response<SubmissionInformation>

    // Sends no Authorization header; the URL is passed in whole, for example the uploadUrl
    // returned by createFileUploadInformation.
    @PUT
    suspend fun postFile(@Url url: String,
                         @Body file: RequestBody): Response<ResponseBody>
}
