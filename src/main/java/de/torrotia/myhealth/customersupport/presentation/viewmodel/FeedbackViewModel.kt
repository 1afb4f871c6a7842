/*
 * Builds a feedback form prefilled from the cached user and sends it on the IO dispatcher. The
 * outcome is published as a Result through getFeedbackSendResultStream. Both repositories are
 * field-injected lateinit properties and must be set before sendFeedback runs.
 */
package de.torrotia.myhealth.customersupport.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.authkit.presentation.extensions.getPhoneNumber
import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.data.repository.FeedbackRepository
import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.user.common.Email
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel() {

    @Inject
    lateinit var feedbackRepository: FeedbackRepository

    @Inject
    lateinit var supportIdentifierRepository: SupportIdentifierRepository

    private val feedbackStream: MutableLiveData<Result<Unit>> by lazy {
        MutableLiveData()
    }

    fun getFeedback(): Feedback {
        // Runs blocking on the caller's thread. A null user leaves name, email and phone number
        // null.
        val user = UserCacheCommand(UserCacheCommand.Action.RETRIEVE).executeBlocking()
        return Feedback(
                name = user?.fullName,
                email = user?.emailAddresses?.get(Email.DEFAULT),
                phoneNumber = user?.getPhoneNumber()
        )
    }

    fun getFeedbackSendResultStream(): LiveData<Result<Unit>> = feedbackStream

    fun sendFeedback(feedbackEntity: Feedback, additionalInformation: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Mutates the caller's Feedback, so sending the same object twice appends the text and
            // the identifier line twice.
            feedbackEntity.message += additionalInformation
            // A failed identifier lookup does not stop the send: it is tracked and replaced by
            // "N/A".
            val supportIdentifier = runCatching {
                supportIdentifierRepository.initializeAndRetrieveSupportIdentifier()
            }.onFailure {
                it.trackError()
            }.let {
                if (it.isFailure) "N/A" else it.getOrThrow()
            }
            // Any exception from sendForm or from the success tracking becomes a failure result.
            // Sent is tracked only after sendForm returns.
            val result = runCatching {
                with(feedbackRepository) {
                    feedbackEntity.message += "\nDynatrace Identifier $supportIdentifier"
                    sendForm(feedbackEntity)
                }
                Action.Feedback.Sent.track()
            }.onFailure { it.trackError() }
            if (result.isFailure)
                Action.Feedback.SentFailed.track()
            // postValue is needed because this runs off the main thread. Observers receive a
            // Result for both success and failure.
            feedbackStream.postValue(result)
        }
    }
}
