/*
 * Backs an emergency-contact screen: it builds form data from the cached user and an insurance
 * number, sends an emergency contact that can carry the device location, and passes field
 * validation through to the injected validator. Background work runs on IO inside viewModelScope,
 * and results come back on Main through callbacks. Shared preferences hold the insurance number in
 * front of the contracts lookup. The injected fields must be set before the methods that use them
 * are called.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel

import android.content.Context

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.digscore.DigsCore
import de.torrotia.digscore.modules.travel.emergency.entity.EmergencyContact
import de.torrotia.digscore.modules.travel.emergency.entity.Location
import de.torrotia.foundation.common.error.BadRequestException
import de.torrotia.foundation.common.error.NetworkHandshakeException
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.domain.usecase.LocationRequestUseCase
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.error.EmergencyContactException
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.model.FormData
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.support.Validator
import de.torrotia.mobile.core.preferences.SharedPreferencesManager
import de.torrotia.mobile.databinding.FragmentEmergencyContactBinding
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmergencyContactViewModel : ViewModel() {

    @Inject
    lateinit var digsCore: DigsCore
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject
    lateinit var validator: Validator

    internal val locationRequestUseCase = LocationRequestUseCase()

    fun deleteInsuranceNumber() {
        sharedPreferencesManager.removeInsuranceNumber()
    }

    /**
     * This call blocks, so retrieveFormData runs it from an IO coroutine.
     */
    fun getCachedUser() = UserCacheCommand(
        action =  UserCacheCommand.Action.RETRIEVE
    ).executeBlocking()

    @Throws(RequestFailedException::class)
    private suspend fun getInsuranceNumber(user: User): String? = withContext(IO) {
        // When confirmation is due, the result is null even if a number is already stored.
        if (user.isConfirmationDue) {
            return@withContext null
        }

        // A stored number is used before the contracts lookup. This method does not store a number
        // it fetches; persistInsuranceNumber does that.
        if (sharedPreferencesManager.containsInsuranceNumber()) {
            return@withContext sharedPreferencesManager.getInsuranceNumber()
        }

        val retrieveCommand = ContractsRetrieveCommand(
            branchFilter = listOf(InsuranceBranch.ARK, InsuranceBranch.KV)
        )

        // The result is the first active ARK or KV contract whose number ends in "-00". For
        // example, "123-01" is skipped and "123-00" is taken. The result is null if no contract
        // matches or if execute returns null.
        retrieveCommand.execute()?.firstOrNull {
            it.insuranceNumber.endsWith("-00") && it.isActive
        }?.insuranceNumber
    }

    fun isInsuranceNumberPersisted(): Boolean {
        return sharedPreferencesManager.containsInsuranceNumber()
    }

    fun retrieveFormData(@MainThread onComplete: (Result<FormData?>) -> Unit): Unit = with(viewModelScope) {
        launch(IO) {
            // Exceptions from the user lookup or the number lookup become a failed Result instead
            // of escaping the coroutine.
            val formDataResult = kotlin.runCatching {
                // If there is no cached user, the result is a success holding null, not a failure.
                val user = getCachedUser() ?: return@runCatching null
                FormData(user, getInsuranceNumber(user))
            }
            withContext(Main) {
                onComplete(formDataResult)
            }
        }
    }

    fun persistInsuranceNumber(insuranceNumber: String) {
        sharedPreferencesManager.setInsuranceNumber(insuranceNumber)
    }

    @AnyThread
    fun sendContactMessage(
        contact: EmergencyContact,
        withLocation: Boolean = false,
        @MainThread onComplete: (error: Throwable?) -> Unit
    ): Unit = with(viewModelScope) {
        launch(IO) {

            var error: Throwable? = null

            // When the location is requested and the request fails, that error is reported and the
            // contact is not sent.
            if (withLocation) {
                val locationResult = locationRequestUseCase.execute()
                locationResult.onSuccess { location ->
                    contact.location = Location(latitude = location.latitude, longitude = location.longitude)
                }
                error = locationResult.exceptionOrNull()
            }

            if (error == null) {
                // Only send failures are wrapped in EmergencyContactException. Location errors
                // reach onComplete unchanged.
                kotlin.runCatching {
                    digsCore.travelProxy.emergencyManager.sendContact(contact)
                }.onFailure {
                    error = mapToEmergencyContactException(it)
                }
            }

            // onComplete gets null on success and exactly one error otherwise.
            withContext(Main) { onComplete(error) }
        }
    }

    /**
     * This returns the validator's function for the identifier, and the caller applies it to the
     * binding and context.
     */
    fun validate(identifier: Int): (FragmentEmergencyContactBinding, Context) -> Unit = validator.validate(identifier)

    /**
     * A handshake failure maps to SslHandshakeFailed and a bad request maps to
     * FormValidationFailed. Anything else maps to TransmissionFailed. The original throwable is
     * kept as the cause.
     */
    private fun mapToEmergencyContactException(throwable: Throwable) = EmergencyContactException(
        when (throwable) {
            is NetworkHandshakeException -> {
                EmergencyContactException.Reason.SslHandshakeFailed
            }
            is BadRequestException -> {
                EmergencyContactException.Reason.FormValidationFailed
            }
            else -> {
                EmergencyContactException.Reason.TransmissionFailed
            }
        },
        cause = throwable
    )
}
