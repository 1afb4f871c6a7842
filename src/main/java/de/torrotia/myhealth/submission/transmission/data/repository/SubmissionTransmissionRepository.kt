/*
 * Queues stored submissions and transmits them one at a time on a background coroutine: each is
 * created on the server, its pages are decrypted and uploaded, server-side file processing is
 * polled until it settles, and then it is submitted and marked sent in the datastore. transmit
 * adds identifiers to a shared set and blocks logout. After each attempt, the processor removes
 * that identifier and emits a per-submission event on the main thread. Once the set is empty,
 * logout is unblocked and a completion event is emitted. A failure marks the submission erroneous
 * and can trigger a silent logout when authentication reports the user invalidated.
 */
package de.torrotia.myhealth.submission.transmission.data.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationErrorProcessor
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.submission.transmission.common.CooperationPartner
import de.torrotia.myhealth.submission.transmission.common.ProcessingState
import de.torrotia.myhealth.submission.transmission.common.UploadState
import de.torrotia.myhealth.submission.transmission.common.di.SubmissionTransmissionScope
import de.torrotia.myhealth.submission.transmission.data.error.EmptySubmissionException
import de.torrotia.myhealth.submission.transmission.data.error.FileProcessingException
import de.torrotia.myhealth.submission.transmission.data.error.FileProcessingPollingException
import de.torrotia.myhealth.submission.transmission.data.error.FileProcessingTimeoutException
import de.torrotia.myhealth.submission.transmission.data.error.InvalidSubmissionException
import de.torrotia.myhealth.submission.transmission.data.error.MaliciousFileException
import de.torrotia.myhealth.submission.transmission.data.error.SubmissionFilesMissingException
import de.torrotia.myhealth.submission.transmission.data.error.SubmissionProcessingException
import de.torrotia.myhealth.submission.transmission.data.error.UnsupportedMediaTypeException
import de.torrotia.myhealth.submission.transmission.data.model.CooperationPartnerConsent
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionCreationInformation
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionIdentifier
import de.torrotia.myhealth.submission.transmission.data.model.SubmissionInformation
import de.torrotia.myhealth.submission.transmission.data.provider.PageCodeInformationProvider
import de.torrotia.myhealth.submission.transmission.data.provider.TransmissionNetworkDataProvider
import de.torrotia.myhealth.submission.transmission.data.support.SubmissionProgressHandler
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEvent
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEventProcessor
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Scoped with SubmissionTransmissionScope, so every transmit call within that scope feeds the same
 * channel and the same single consumer coroutine.
 */
@SubmissionTransmissionScope
class SubmissionTransmissionRepository @Inject constructor(
    private val datastoreManager: SubmissionDatastoreManager,
    private val networkDataProvider: TransmissionNetworkDataProvider,
    private val applicationDelegate: ApplicationDelegate,
    private val pageCodeInformationProvider: PageCodeInformationProvider
) {

    /**
     * Identifiers that were requested but whose attempt has not finished. The set is synchronized
     * because transmit may add from any thread while the processor removes on the Default
     * dispatcher. Its emptiness decides when logout is unblocked and Complete is emitted.
     */
    private val transmittingIdentifiers = AtomicReference<MutableSet<String>>(Collections.synchronizedSet(LinkedHashSet()))

    /**
     * Scope in which preparation suspend functions are called.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Requesting the transmission of a submission will add the submission to the channel. The
     * submission is then processed one after another. This ensures no two request are race
     * conditioning over each other.
     */
    private val channel: Channel<LocalSubmission> = Channel()

    /**
     * Every page is uploaded with this JPEG media type, whatever the stored content is.
     */
    private val defaultMediaType: MediaType = "image/jpeg".toMediaType()

    /**
     * The single consumer is started once, at construction. Channel() has no buffer, so each send
     * in transmit suspends until this loop receives the item.
     */
    init {
        scope.launch {
            try {
                launchSubmissionTransmissionProcessor(channel)
            } catch (exception: CancellationException) {
                // Closing on cancellation makes later sends fail, so transmit reports those
                // identifiers as failed instead of suspending forever.
                channel.close()
            }
        }
    }

    /**
     * This function will return when file processing has finished.
     *
     * If file processing fails a error should be thrown.
     */
    private suspend fun awaitFileProcessing(identifier: SubmissionIdentifier) {
        // The whole wait is capped at 1000 * 60 * 20 = 1,200,000 ms, which is 20 minutes.
        val deadline = System.currentTimeMillis() + FILE_PROCESSING_TIMEOUT
        var lastPolledAtTimestamp: Long = System.currentTimeMillis()

        while (true) {
            if (System.currentTimeMillis() > deadline) {
                throw FileProcessingTimeoutException()
            }

            // The timestamp is refreshed only by PENDING answers. A run of failed requests, each
            // followed by a 1 s delay, therefore throws after about 10 s without a valid reply.
            // The first PENDING answer must also arrive within 10 s of the start.
            if (System.currentTimeMillis() > lastPolledAtTimestamp + FileProcessingPollTimeout) {
                throw FileProcessingPollingException()
            }

            // Network errors are tracked and turned into null, so a single failed request retries
            // instead of aborting the transmission.
            val information = try {
                networkDataProvider.getSubmissionInformation(identifier)
            } catch (throwable: Throwable) {
                trackError(throwable)
                null
            }

            when (information?.fileProcessingState) {

                ProcessingState.PENDING -> {
                    lastPolledAtTimestamp = System.currentTimeMillis()

                    delay(DELAY_FILE_PROCESSING_POLL)
                }
                // Leaves the loop, and the function returns normally to the processor, which then
                // submits.
                ProcessingState.SUCCESSFUL -> break
                ProcessingState.ERROR -> {
                    // Records why individual files failed before the whole submission is failed.
                    trackFileProcessingFailures(information)

                    throw SubmissionProcessingException()
                }
                ProcessingState.EMPTY -> {
                    throw SubmissionFilesMissingException()
                }
                // A failed request only waits; it does not refresh lastPolledAtTimestamp, so
                // consecutive failures count toward the 10 s polling limit.
                null -> {
                    delay(DELAY_FILE_PROCESSING_POLL)
                }
                else -> Unit
            }
        }
    }

    /**
     * Produces one tracking event per failing file, chosen by its upload state, and throws
     * nothing. Files in any other state are ignored.
     */
    private fun trackFileProcessingFailures(information: SubmissionInformation) {
        information.files.forEach {
            when (it.state) {
                UploadState.UNSUPPORTED_MEDIA_TYPE -> {
                    UnsupportedMediaTypeException().track()
                }
                UploadState.VIRUS_FOUND -> {
                    MaliciousFileException().track()
                }
                UploadState.ERROR -> {
                    FileProcessingException().track()
                }
                else -> Unit
            }
        }
    }

    /**
     * Acts only when the error processor classifies the throwable as UserInvalidated. If the
     * delegate is not a Context, it returns without logging out.
     */
    private suspend fun checkIfUserIsInvalidated(throwable: Throwable) {
        if (AuthenticationErrorProcessor.processError(throwable) == AuthenticationErrorProcessor.Result.UserInvalidated) {
            val applicationContext = applicationDelegate as? Context ?: return

            applicationDelegate.logoutSilent(applicationContext) { intent ->
                val processLifecycle = ProcessLifecycleOwner.get().lifecycle

                // App is in background -> kill the app.
                if (!processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // When the process is below STARTED, it is ended at once with status 0 instead
                    // of showing the intent.
                    exitProcess(0)
                } else {
                    // In the foreground, the flag is set before the activity starts. A failure to
                    // start the activity is tracked and swallowed.
                    AuthenticationWrapper.isInvalidatedWithoutInformation.set(true)
                    try {
                        applicationDelegate.startActivity(intent)
                    } catch (throwable: Throwable) {
                        trackError(throwable)
                    }
                }
            }
        }
    }


    private suspend fun createSubmissionIdentifier(submission: LocalSubmission): SubmissionIdentifier {

        val submissionName: String = submission.name
        // A missing contract or insurance number throws before any network call, so no server
        // submission is created.
        val insuranceNumber: String = submission.contract?.insuranceNumber ?: throw InvalidSubmissionException(
            message = "Missing contract"
        )
        val barmerConsent: Boolean? = submission.isBarmerConsentComplied
        // A null consent flag sends no cooperation-partner consent. True or false sends partner
        // consent carrying exactly that value.
        val information: SubmissionCreationInformation = if (barmerConsent != null) {
            SubmissionCreationInformation(
                title = submissionName,
                cooperationPartnerConsent = CooperationPartnerConsent(
                    name = CooperationPartner.BARMER,
                    termsConfirmed = barmerConsent
                ),
                insuranceNumber = insuranceNumber
            )
        } else {
            SubmissionCreationInformation(
                title = submissionName,
                cooperationPartnerConsent = null,
                insuranceNumber = insuranceNumber
            )
        }

        return networkDataProvider.createSubmission(information)
    }

    private fun onSubmissionCompleted(submission: LocalSubmission) {
        datastoreManager.setSubmissionSent(submission)
    }

    /**
     * Processes the submissions received from the channel one after another until the channel
     * is closed.
     */
    private suspend fun launchSubmissionTransmissionProcessor(channel: ReceiveChannel<LocalSubmission>) {
        // Iteration suspends until a submission arrives and ends only when the channel is closed.
        for (submission in channel) {
            // Throws if the scope was cancelled, so no further submission is started.
            scope.ensureActive()

            var isSuccessful = false
            try {
                // Empty submissions are rejected before the server-side submission is created.
                if (submission.pages.isEmpty()) {
                    throw EmptySubmissionException()
                }

                val identifier = createSubmissionIdentifier(submission)

                uploadSubmission(identifier, submission)

                // Waits 1 s before the first processing poll.
                delay(DELAY_SUBMISSION_FILE_PROCESSING_START)

                awaitFileProcessing(identifier)

                networkDataProvider.submitSubmission(identifier)

                onSubmissionCompleted(submission)

                isSuccessful = true
            } catch (exception: Throwable) {
                // Every failure is tracked, including cancellations, before deciding how to handle
                // it.
                exception.track()

                // Cancellation, whether bare or wrapped as the cause of a RuntimeException, is
                // rethrown. That skips the erroneous marking, but the finally block still runs.
                if (exception is RuntimeException && exception.cause is CancellationException) {
                    throw exception
                }

                if (exception is CancellationException) {
                    throw exception
                }

                // The submission is marked erroneous before the invalidation check, which may end
                // the process.
                datastoreManager.setSubmissionErroneous(submission)

                checkIfUserIsInvalidated(exception)
            } finally {
                // Ensure this runs even if an exception happens
                transmittingIdentifiers.get().remove(submission.identifier)

                // isSuccessful is true only if every step up to marking the submission sent
                // completed.
                withContext(Dispatchers.Main) {
                    TransmissionEventProcessor.emit(TransmissionEvent.Transmit(submission.identifier, isSuccessful))
                }
            }

            // Runs after every submission, so Complete fires as soon as the last requested
            // identifier is removed.
            completeWhenAllProcessed()
        }
    }

    private suspend fun completeWhenAllProcessed() {
        // Running on Main keeps the emptiness check, the flag change and the event on one thread.
        withContext(Dispatchers.Main) {
            if (transmittingIdentifiers.get().isEmpty()) {
                AuthenticationWrapper.isLogoutBlocked.set(false)
                TransmissionEventProcessor.emit(TransmissionEvent.Complete)
            }
        }
    }

    /**
     * Uploads every page of the submission, reporting progress per page.
     */
    private suspend fun uploadSubmission(
        identifier: SubmissionIdentifier,
        submission: LocalSubmission
    ) {
        // One progress handler per submission. It hands out a listener per page path and emits
        // through the repository scope.
        val progressHandler = SubmissionProgressHandler(
            eventScope = scope,
            submission = submission
        )

        // Pages upload one after another. An exception on any page stops the remaining pages and
        // fails the submission.
        submission.pages.forEach { path ->
            val decryptedImageBuffer = datastoreManager.getDecryptedPageContent(Uri.parse(path))

            // The same decrypted buffer is read for its page code information and then uploaded.
            val pageCodeInformation = pageCodeInformationProvider.retrieve(decryptedImageBuffer)

            val uploadInformation =
                networkDataProvider.createFileUploadInformation(identifier, pageCodeInformation)

            networkDataProvider.uploadFile(
                information = uploadInformation,
                mediaType = defaultMediaType,
                fileContent = decryptedImageBuffer,
                progressListener = progressHandler.createProgressListener(path)
            )
        }
    }

    /**
     * Returns immediately; the datastore update and queueing run on the background scope.
     */
    fun transmit(identifiers: Array<String>) {
        // Identifiers that are already present are not added again, because the target is a set.
        transmittingIdentifiers.get().addAll(identifiers)

        // The flag stays true while any identifier from this or an earlier call is still pending.
        AuthenticationWrapper.isLogoutBlocked.set(transmittingIdentifiers.get().isNotEmpty())


        scope.launch {
            try {
                val pendingSubmissions = datastoreManager.setSubmissionsPending(identifiers.asIterable())

                // Newest submissions, by createdAt, are queued first.
                for (submission in pendingSubmissions.sortedByDescending { it.createdAt }) {
                    // Suspends until the processor takes the submission, so the queueing order is
                    // the processing order.
                    channel.send(submission)
                }
            } catch (throwable: Throwable) {
                trackError(throwable)

                // On any failure while marking or queueing, all identifiers of this call are
                // removed and each is reported as not successful.
                transmittingIdentifiers.get().removeAll(identifiers)

                withContext(Dispatchers.Main) {
                    identifiers.forEach { identifier ->
                        TransmissionEventProcessor.emit(TransmissionEvent.Transmit(identifier, false))
                    }
                }

                completeWhenAllProcessed()
            }
        }
    }

    companion object {
        private const val FILE_PROCESSING_TIMEOUT = 1000L * 60 * 20
        /**
         * Maximum gap, 10 s, allowed between PENDING answers while polling.
         */
        private const val FileProcessingPollTimeout = 10000L
        /**
         * Pause of 1 s after each PENDING or failed poll.
         */
        private const val DELAY_FILE_PROCESSING_POLL = 1000L
        private const val DELAY_SUBMISSION_FILE_PROCESSING_START = 1000L
    }
}
