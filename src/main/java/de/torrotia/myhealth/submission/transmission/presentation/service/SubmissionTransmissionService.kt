/*
 * Runs a foreground service that sends submissions, identified by string IDs, and shows their
 * progress in notifications. Callers start it through start(), which passes the identifiers as an
 * intent extra. onStartCommand puts the service in the foreground with a progress notification and
 * hands the identifiers to the repository. Results come back as events collected from
 * TransmissionEventProcessor in a coroutine launched in onCreate. Each success or failure is
 * tracked and refreshes the progress notification, and a failure sets an error flag. On completion
 * the flag picks the tracked outcome and the completion notification, then the service leaves the
 * foreground, stops itself and clears the flag.
 */
package de.torrotia.myhealth.submission.transmission.presentation.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.service.BaseService
import de.torrotia.myhealth.submission.transmission.R
import de.torrotia.myhealth.submission.transmission.common.ConfigurationCenter
import de.torrotia.myhealth.submission.transmission.data.repository.SubmissionTransmissionRepository
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEvent
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEventProcessor
import de.torrotia.myhealth.submission.transmission.presentation.service.extensions.buildCompleteNotification
import de.torrotia.myhealth.submission.transmission.presentation.service.extensions.buildProgressNotification
import de.torrotia.myhealth.submission.transmission.presentation.service.extensions.sendNotification
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SubmissionTransmissionService : BaseService() {

    companion object {

        const val NOTIFICATION_CHANNEL_ID = "BILL_SUBMISSION_NOTIFICATION_CHANNEL"
        private const val SUBMISSION_IDENTIFIERS = "SUBMISSION_IDENTIFIERS"

        /**
         * Uses startForegroundService, so onStartCommand must call startForeground soon after; it
         * does so before any transmission begins.
         */
        fun start(context: Context, identifiers: Array<String>) {

            val intent = Intent(context, SubmissionTransmissionService::class.java).apply {
                putExtra(SUBMISSION_IDENTIFIERS, identifiers)
            }

            ContextCompat.startForegroundService(context, intent)
        }
    }

    /**
     * Kept in an object, so the flag outlives any single service instance; only
     * onTransmissionCompleted reads it.
     */
    internal object Notification {

        /**
         * Can be used to suppress the final notification that explains the status of the transmission.
         */
        var isSuppressed: Boolean = false
    }

    @Inject
    internal lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    internal lateinit var repository: SubmissionTransmissionRepository

    /**
     * Set by any failed Transmit event and read at Complete; later successes never clear it.
     */
    private var isErrorOccurred = AtomicBoolean(false)

    /**
     * Cancelled in onDestroy, which also ends the event collection started in onCreate.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {

        super.onCreate()

        // If the component is null nothing is injected, and the first access to repository throws
        // UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)

        scope.launch {

            // Each emitted event is handled on a Dispatchers.Default thread.
            TransmissionEventProcessor.eventProcessor.collect(::onTransmissionEvent)
        }
    }

    override fun onDestroy() {

        // Removes the pending notification before the collecting scope is cancelled.
        onStopCommand()

        scope.cancel()
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Null when the intent or the extra is missing; the service still goes foreground but
        // transmits nothing.
        val identifiers = intent?.getStringArrayExtra(SUBMISSION_IDENTIFIERS)

        startForeground(R.id.submission_transmission_notification_pending, buildProgressNotification().build())

        sendNotification(R.id.submission_transmission_notification_pending, buildProgressNotification())

        identifiers?.let {

            // The return value is not used; outcomes arrive as events through the collector set up
            // in onCreate.
            repository.transmit(it)
        }

        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY
    }

    /**
     * Cancels the pending notification as soon as the task got removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {

        super.onTaskRemoved(rootIntent)

        // Only the notification is cancelled here; the service itself keeps running.
        onStopCommand()
    }

    /**
     * Cancels the pending transmission notification.
     */
    private fun onStopCommand() {

        val notificationManager = NotificationManagerCompat.from(this)

        notificationManager.cancel(R.id.submission_transmission_notification_pending)
    }

    /**
     * Handles all [TransmissionEvent]s.
     */
    private fun onTransmissionEvent(event: TransmissionEvent) {

        // Progress events change nothing; only per-item results and the final Complete do.
        when (event) {

            is TransmissionEvent.Transmit -> {

                if (event.isSuccess) {

                    onTransmissionSuccess()
                } else {

                    onTransmissionFailed()
                }
            }

            TransmissionEvent.Complete -> onTransmissionCompleted()

            is TransmissionEvent.Progress -> Unit
        }
    }

    /**
     * Triggered when a transmission failed.
     */
    private fun onTransmissionFailed() {

        trackAction(TrackingIdentifier.Action.Submission.SendError)

        // For example, one failure among five items makes Complete report SendAllError.
        isErrorOccurred.set(true)

        sendNotification(R.id.submission_transmission_notification_pending, buildProgressNotification())
    }

    /**
     * Triggered when a transmission was a success.
     */
    private fun onTransmissionSuccess() {

        trackAction(TrackingIdentifier.Action.Submission.SendSuccess)

        sendNotification(R.id.submission_transmission_notification_pending, buildProgressNotification())
    }

    /**
     * Triggered when all transmissions are completed.
     */
    private fun onTransmissionCompleted() {

        // A false flag means every Transmit event since the last reset succeeded.
        trackAction(if (isErrorOccurred.get()) TrackingIdentifier.Action.Submission.SendAllError else TrackingIdentifier.Action.Submission.SendAllSuccess)

        if (!Notification.isSuppressed) {

            sendNotification(R.id.submission_transmission_notification_completed, buildCompleteNotification(isErrorOccurred.get()))
        }

        // Drops the foreground notification. stopSelf then leads to onDestroy, which cancels the
        // pending ID again.
        stopForeground(STOP_FOREGROUND_REMOVE)

        stopSelf()

        // Cleared so a later batch in the same instance starts without an inherited error.
        isErrorOccurred.set(false)
    }
}
