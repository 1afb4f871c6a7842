/*
 * Sends a contact form through the injected repository on the IO dispatcher and reports the
 * outcome to the caller's callback on the main thread. Any thrown error becomes a failure result.
 */
package de.torrotia.myhealth.contact.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.data.repository.ContactRepository
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel that handles contact form submission.
 */
class ContactFormViewModel : ViewModel() {

    /**
     * Field-injected, so it must be set before sendContactForm runs; reading it unset throws
     * inside the try and is reported as a failure.
     */
    @Inject
    lateinit var repository: ContactRepository

    fun sendContactForm(form: Contact?, onComplete: (Result<Unit>) -> Unit) {
        // A null form returns without ever calling onComplete.
        if (form == null) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Arguments are positional, so this order must match the Contact constructor.
                val contactFormRequest = Contact(
                    form.message,
                    form.name, form.email,
                    form.phoneNumber
                )
                repository.sendContactForm(contactFormRequest)
                withContext(Dispatchers.Main) {
                    onComplete(Result.success(Unit))
                }
            } catch (e: RuntimeException) {
                withContext(Dispatchers.Main) {
                    // A RuntimeException that wraps another error reports the wrapped cause; a
                    // RuntimeException wrapping an IOException reaches the callback as that
                    // IOException.
                    onComplete(Result.failure(e.cause ?: e))
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    onComplete(Result.failure(e))
                }
            }
        }
    }
}
