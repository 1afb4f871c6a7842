/*
 * Asks the injected repository to initialize and return the support identifier, and rethrows any
 * failure as a CustomerSupportError.
 */
package de.torrotia.myhealth.customersupport.presentation.command

import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository
import de.torrotia.myhealth.customersupport.presentation.error.CustomerSupportError
import de.torrotia.myhealth.foundation.presentation.command.Command
import javax.inject.Inject

class SupportIdentifierInitializationCommand : Command<String>() {

	@Inject
	internal lateinit var repository: SupportIdentifierRepository

	init {
		// Injection happens only if configuration already ran; otherwise repository stays unset
		// and execute fails with that access error wrapped as CustomerSupportError.
		ConfigurationCenter.component?.inject(this)
	}


    override suspend fun execute(): String {
        return try {
	        repository.initializeAndRetrieveSupportIdentifier()
        } catch (throwable: Throwable) {
        	throw CustomerSupportError(throwable)
        }
    }
}
