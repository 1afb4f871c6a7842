/*
 * Exposes feedback submission by passing the form straight to the network provider, which throws
 * RequestFailedException when the request does not succeed.
 */
package de.torrotia.myhealth.customersupport.data.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.data.provider.NetworkDataProvider
import javax.inject.Inject

class FeedbackRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider
) {

    @Throws(RequestFailedException::class)
    suspend fun sendForm(feedback: Feedback) = networkDataProvider.postFeedback(feedback)
}
