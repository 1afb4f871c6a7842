package de.torrotia.myhealth.inbox.list.data.repository

import de.torrotia.foundation.common.error.HttpUnprocessableEntityException
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.inbox.list.data.error.AccountInformationMissingException
import de.torrotia.myhealth.inbox.list.data.error.InboxActivationException
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.data.model.InboxRemoteStatus
import de.torrotia.myhealth.inbox.list.data.provider.NetworkDataProvider
import de.torrotia.myhealth.inbox.list.data.provider.PreferenceDataProvider
import javax.inject.Inject

class InboxRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val preferenceDataProvider: PreferenceDataProvider,
) {
    @Throws(RequestFailedException::class)
    suspend fun getStatus(): InboxRemoteStatus = networkDataProvider.getStatus()

    @Throws(InboxActivationException::class)
    suspend fun enableInbox() {
        // The unprocessable-entity branch must stay before the Throwable branch, which wraps every
        // other failure in InboxActivationException and would otherwise catch it first.
        try {
            networkDataProvider.putEnabledStatus()
        } catch (cause: HttpUnprocessableEntityException) {
            throw AccountInformationMissingException(cause)
        } catch (cause: Throwable) {
            throw InboxActivationException(cause)
        }
    }

    @Throws(RequestFailedException::class)
    suspend fun getDocuments(): List<InboxDocument> = networkDataProvider.getDocuments()

    /**
     * Returns all identifiers of list sections for which the user has deactivated the visibility of
     * contained items.
     */
    val collapsedSectionIds: Set<String>
        get() = preferenceDataProvider.collapsedSectionIds

    /**
     * Toggles the visibility of list section identified by the given [identifier].
     */
    fun toggleSectionCollapsedState(identifier: String) {
        // Copy into a mutable set, then write the whole set back.
        val collapsedSectionIds = preferenceDataProvider
            .collapsedSectionIds
            .toMutableSet()
        // remove() returns false when the identifier was absent, so one call decides the
        // direction: {a, b} with "b" gives {a}, with "c" gives {a, b, c}.
        if (!collapsedSectionIds.remove(identifier)) {
            collapsedSectionIds.add(identifier)
        }
        preferenceDataProvider.collapsedSectionIds = collapsedSectionIds
    }

    /**
     * Removes the given section [identifiers] from the IDs that are marked as collapsed in the
     * key-value store of the [PreferenceDataProvider].
     */
    fun removeCollapsedSections(identifiers: Iterable<String>) {
        // Identifiers that are not currently collapsed are ignored. An empty input writes back the
        // unchanged set.
        val collapsedSectionIds = preferenceDataProvider
            .collapsedSectionIds
            .subtract(identifiers.toSet())
        preferenceDataProvider.collapsedSectionIds = collapsedSectionIds
    }
}
