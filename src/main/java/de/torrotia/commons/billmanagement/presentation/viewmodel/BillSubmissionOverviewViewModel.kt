/*
 * Runs a bill submission's lifecycle for the UI: creating it from page images, adding and
 * persisting images, loading it into a state flow and closing the summary by saving, sending or
 * dismissing. Most work is launched on the IO dispatcher in viewModelScope, and results go back
 * through callbacks switched to Main. billSubmissionStream carries load state and
 * billSubmissionPersistedStream carries whether the datastore holds the submission. The first
 * entity loaded is kept as a snapshot, and shouldShowCancelDialog compares it with the
 * repository's current entity; that check and the close tracking read the persisted flag, so
 * loadIsBillSubmissionPersisted should have run first.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import android.net.Uri
import androidx.annotation.MainThread
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.commons.billmanagement.common.BARMER_BRANCHES_WITH_CONSENT
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.commons.billmanagement.data.repository.BillSubmissionRepository
import de.torrotia.commons.billmanagement.presentation.error.BillNotFoundException
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.myhealth.contract.data.model.CooperationPartner
import de.torrotia.myhealth.foundation.presentation.functions.runCatchingAndBlocking
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionNotFoundException
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BillSubmissionOverviewViewModel : ViewModel(){
    @Inject
    lateinit var billSubmissionRepository: BillSubmissionRepository

    /**
     * Snapshot of the first entity loadBillSubmission obtains; it stays null until a load succeeds
     * and is never replaced afterwards.
     */
    private var originalBillSubmissionEntity: SubmissionEntity? = null

    @Inject
    lateinit var datastoreManager: SubmissionDatastoreManager

    var isContractLoadingComplete: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Switched to true on every onSummaryClosed call, before the consent check, and never reset in
     * this class.
     */
    var shouldBarmerValidationActive: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    /**
     * Injection fills the lateinit fields; if component is null nothing is injected, and the first
     * use of billSubmissionRepository or datastoreManager throws
     * UninitializedPropertyAccessException.
     */
    init {
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Starts as InProgress, becomes Success or Error through loadBillSubmission or
     * setBillSubmissionErrorState, and goes back to InProgress through
     * initializeBillSubmissionStream.
     */
    private val _billSubmissionStream: MutableStateFlow<UiStateBillSubmission> = MutableStateFlow<UiStateBillSubmission>(UiStateBillSubmission.InProgress)
    val billSubmissionStream: StateFlow<UiStateBillSubmission>
        get() = _billSubmissionStream.asStateFlow()
    /**
     * Stays false until loadIsBillSubmissionPersisted writes a result.
     */
    private val _billSubmissionPersistedStream: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    val billSubmissionPersistedStream: StateFlow<Boolean>
        get() = _billSubmissionPersistedStream.asStateFlow()

    fun createBillSubmission(pages: List<Uri>, @MainThread onComplete: (SubmissionEntity) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the user can't be retrieved, getOrNull gives null and the submission is still
            // created with a null user.
            val user: User? = UserRetrieveCommand().executeCatchingAndTrack().getOrNull()

            val entity: SubmissionEntity = billSubmissionRepository.createBillSubmission(pages, user)

            withContext(Dispatchers.Main){
                onComplete(entity)
            }
        }
    }

    fun setContract(contract: SubmissionContractEntity, billSubmissionIdentifier: String) = billSubmissionRepository.setContract(contract, billSubmissionIdentifier)

    fun getContractEntity(billSubmissionIdentifier: String): SubmissionContractEntity? = billSubmissionRepository.getContract(billSubmissionIdentifier)

    /**
     * A failure is tracked and turned into null; shouldShowCancelDialog uses this on the caller's
     * thread.
     */
    fun retrieveBillSubmission(identifier: String) : SubmissionEntity? {
        return runCatchingAndBlocking{billSubmissionRepository.retrieveBillSubmission(identifier)}.trackError().getOrNull()
    }

    fun updateBillSubmission(billSubmissionEntity: SubmissionEntity) = billSubmissionRepository.updateBillSubmission(billSubmissionEntity)

    fun addImages(pages: List<Uri>, billSubmissionIdentifier: String, @MainThread onComplete: () -> Unit) : Unit {
        viewModelScope.launch(Dispatchers.IO) {
            billSubmissionRepository.addImages(pages, billSubmissionIdentifier)

            // The imaging clear runs only after the repository's addImages call returns.
            SubmissionImagingClearCommand().executeCatchingAndTrack()

            withContext(Dispatchers.Main){
                onComplete()
            }
        }
    }

    fun encryptImage(billSubmissionIdentifier: String, pages: List<Uri>, @MainThread onComplete: () -> Unit) : Unit {
        viewModelScope.launch(Dispatchers.IO) {
            // Same order as addImages: the cached pages are persisted first, and the imaging clear
            // runs after that.
            billSubmissionRepository.persistCachedImages(pages, billSubmissionIdentifier)

            SubmissionImagingClearCommand().executeCatchingAndTrack()

            withContext(Dispatchers.Main){
                onComplete()
            }
        }
    }

    fun loadBillSubmission(identifier: String, loadFromData: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // loadFromData is passed through unchanged; it defaults to false.
                val entity = billSubmissionRepository.retrieveBillSubmission(identifier, loadFromData)
                // Keep the first loaded state to detect later changes
                if(this@BillSubmissionOverviewViewModel.originalBillSubmissionEntity == null) {
                    // Stored as a copy, so later assignments to the loaded entity's name, as in
                    // updateBillSubmissionName, don't change the snapshot.
                    this@BillSubmissionOverviewViewModel.originalBillSubmissionEntity = entity.copy()
                }

                _billSubmissionStream.update { UiStateBillSubmission.Success(entity) }
            } catch (e: BillNotFoundException) {
                e.trackError()
                _billSubmissionStream.update { UiStateBillSubmission.Error(e) }
            }
        }
    }

    fun loadDecryptedImage(uri: Uri, @MainThread onComplete: (ByteArray?) -> Unit) : Unit {
        viewModelScope.launch(Dispatchers.IO) {
            // Any Throwable is tracked and reported to onComplete as null content.
            val pageContent: ByteArray? = try {
                datastoreManager.getDecryptedPageContent(uri)
            } catch (e: Throwable) {
                e.trackError()
                null
            }

            withContext(Dispatchers.Main){
                onComplete(pageContent)
            }
        }
    }

    fun loadIsBillSubmissionPersisted(identifier: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching{datastoreManager.retrieveSubmission(identifier)}

            // A missing submission is the normal not-persisted case and isn't tracked; any other
            // failure is tracked. In both cases the flag below is false.
            result.exceptionOrNull()?.takeIf{exception -> exception !is SubmissionNotFoundException}?.track()

            val isPersisted = result.getOrNull() != null

            _billSubmissionPersistedStream.update { isPersisted }
        }
    }

    fun initializeBillSubmissionStream() = _billSubmissionStream.update { UiStateBillSubmission.InProgress }

    fun setBillSubmissionErrorState(cause: Throwable) = _billSubmissionStream.update { UiStateBillSubmission.Error(cause) }

    // The error screen reports the cause of the error state it shows.
    fun trackErrorScreen() {
        (_billSubmissionStream.value as? UiStateBillSubmission.Error)?.cause?.trackError()
    }

    fun clearBillSubmissionCache(billSubmissionIdentifier: String) {
        viewModelScope.launch(Dispatchers.IO) {
            billSubmissionRepository.clearSubmissionCache(billSubmissionIdentifier)
        }
    }

    fun deleteBillSubmission(identifier: String) : Unit {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                datastoreManager.deleteSubmission(identifier)
            } catch (e: Throwable) {
                e.trackError()
            }
        }
    }

    /**
     * Only an empty name is replaced: "" becomes defaultName, while " " is kept and saved as is.
     */
    fun updateBillSubmissionName(billSubmissionEntity: SubmissionEntity, defaultName: String) = with(billSubmissionEntity){
        if(name.isEmpty()) name = defaultName
        updateBillSubmission(billSubmissionEntity)
    }

    // Ask before cancelling if the submission was never persisted or has changed since it was loaded
    fun shouldShowCancelDialog(identifier: String) : Boolean = !_billSubmissionPersistedStream.value || this@BillSubmissionOverviewViewModel.originalBillSubmissionEntity != retrieveBillSubmission(identifier = identifier)

    @MainThread
    fun onSummaryClosed(event: CloseSummaryEvent, submission: SubmissionEntity, @MainThread onComplete: (success: Boolean) -> Unit): Unit {
        shouldBarmerValidationActive.value = true

        // Close is refused synchronously, with onComplete(false) and no coroutine, when the
        // contract needs consent, hasBarmerConsent is still null and the event is Save, Send or
        // any other non-Dismiss event. Dismiss always passes.
        if (isCorporationPartner(billSubmissionIdentifier = submission.identifier) && submission.hasBarmerConsent == null && event !is CloseSummaryEvent.Dismiss) {
            onComplete(false)
            return
        }
        
        viewModelScope.launch(Dispatchers.IO) {
            // success becomes false only when persisting fails; a Dismiss, or any event that is
            // neither Save, Send nor Dismiss, reports true.
            var success = true
            if(event is CloseSummaryEvent.Save || event is CloseSummaryEvent.Send){
                try {
                    // A failed persist is tracked and reported to onComplete as false.
                    billSubmissionRepository.persistSubmission(submissionIdentifier = submission.identifier)
                }catch (exception: Throwable){
                    exception.trackError()
                    success = false
                }
            }else if(event is CloseSummaryEvent.Dismiss){
                // Dismiss only clears the cached submission; nothing is persisted.
                billSubmissionRepository.clearSubmissionCache(submission.identifier)
            }

            // The flag read here is the last value loadIsBillSubmissionPersisted produced; a
            // persist that just ran doesn't update it.
            event.track(isSubmissionPersisted = _billSubmissionPersistedStream.value)

            withContext(Dispatchers.Main){
                onComplete(success)
            }
        }
    }

    /**
     * A missing contract gives false; otherwise the partner must match and insuranceBranch must be
     * in BARMER_BRANCHES_WITH_CONSENT, so either mismatch alone gives false.
     */
    fun isCorporationPartner(billSubmissionIdentifier: String): Boolean = billSubmissionRepository.getContract(billSubmissionIdentifier)?.run {
        cooperationPartner == CooperationPartner.Barmer && insuranceBranch in BARMER_BRANCHES_WITH_CONSENT
    } ?: false
}
