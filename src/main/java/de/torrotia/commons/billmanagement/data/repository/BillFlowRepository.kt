/*
 * Keeps the flag that says whether a disclosure is required, reading and writing it through
 * DisclosureSharedPreferencesProvider.
 */
package de.torrotia.commons.billmanagement.data.repository

import de.torrotia.commons.billmanagement.data.provider.DisclosureSharedPreferencesProvider
import javax.inject.Inject

/**
 * Repository for handling overall bill submission related tasks.
 */
class BillFlowRepository @Inject constructor(
    private val disclosureSharedPreferencesProvider: DisclosureSharedPreferencesProvider,
) {

    fun isDisclosureRequired() = disclosureSharedPreferencesProvider.isDisclosureRequired()

    /**
     * Called with no argument, this stores false and so clears the flag.
     */
    fun setDisclosure(disclosureRequired: Boolean = false) {
        disclosureSharedPreferencesProvider.setDisclosureRequired(disclosureRequired = disclosureRequired)
    }
}
