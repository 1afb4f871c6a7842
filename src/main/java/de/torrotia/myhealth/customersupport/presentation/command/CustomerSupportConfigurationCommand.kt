/*
 * Builds the customer support dependency component once and stores it in the shared
 * ConfigurationCenter, along with a key chosen by build type. Other customer support commands
 * inject from that component, so this must run before they are constructed.
 */
package de.torrotia.myhealth.customersupport.presentation.command

import android.app.Application
import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.common.di.DaggerCustomerSupportComponent
import de.torrotia.myhealth.customersupport.presentation.error.CustomerSupportConfigurationError
import de.torrotia.myhealth.customersupport.presentation.error.CustomerSupportError
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

class CustomerSupportConfigurationCommand(
	private val application: Application,
	private val delegate: ApplicationDelegate
):
	VoidCommand() {

	/**
	 * Production builds get their own key, and every other build type gets the second one.
	 */
	private fun getSupportIdentifierApiKey(): String =
		when(delegate.applicationInformation.buildType) {
			ApplicationInformationEntity.BuildType.PRODUCTION -> "YOUR_PRODUCTION_SUPPORT_IDENTIFIER_API_KEY"
			else -> "YOUR_SUPPORT_IDENTIFIER_API_KEY"
		}

	override suspend fun execute() {
		// Returns early once a component exists, so repeated runs neither rebuild it nor overwrite
		// the key.
		if(ConfigurationCenter.component != null) return
		try {
			// The key is stored first, so it stays set even if building the component fails.
			ConfigurationCenter.supportIdentifierApiKey = getSupportIdentifierApiKey()
			ConfigurationCenter.component =
				DaggerCustomerSupportComponent
					.builder()
					.application(application)
					.applicationDelegate(delegate)
					.applicationInformation(delegate.applicationInformation)
					.foundationComponent(delegate.foundationComponent)
					.build()
		} catch (throwable: Throwable) {
			// Any failure surfaces as a CustomerSupportError whose cause is a configuration error
			// wrapping the original throwable.
			throw CustomerSupportError(
				CustomerSupportConfigurationError(
				throwable
				)
			)
		}
	}
}
