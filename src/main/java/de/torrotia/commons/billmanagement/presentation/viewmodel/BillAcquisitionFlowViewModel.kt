/*
 * Builds the ordered list of screens for the bill acquisition flow and exposes Compose state for
 * progress, contract-screen visibility and acquisition type. The application and repository are
 * injected in init, and isDisclosureRequired needs both. initialiseScreenFlow must run before
 * updateProgress, because progress is computed from the list it builds.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.commons.billmanagement.data.repository.BillFlowRepository
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillAcquisitionType
import de.torrotia.commons.billmanagement.presentation.ui.navigation.BillScreen
import de.torrotia.myhealth.submission.tips.presentation.command.SubmissionTipsCheckCommand
import javax.inject.Inject

class BillAcquisitionFlowViewModel : ViewModel() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var billFlowRepository: BillFlowRepository

    var flowProcess: MutableState<Float> = mutableFloatStateOf(0f)
    var showContractScreen = mutableStateOf(true)
    private val mutableScreenList = arrayListOf<BillScreen>()
    val screenList: List<BillScreen> get() = mutableScreenList

    var billAcquisitionType: MutableState<BillAcquisitionType> = mutableStateOf(BillAcquisitionType.Camera)

    init {
        // Uses a safe call, so a null component skips injection and leaves both lateinit fields
        // unset; isDisclosureRequired would then throw.
        ConfigurationCenter.component?.inject(this)
    }

    private fun shouldShowTips(): Boolean {
        // Runs the tips check synchronously on the calling thread, so initialiseScreenFlow blocks
        // until it finishes.
        return SubmissionTipsCheckCommand().executeBlocking()
    }

    fun initialiseScreenFlow() {
        // Clearing first means repeated calls rebuild the list instead of appending. The add order
        // fixes the flow order, which always has between two and five screens.
        mutableScreenList.clear()
        if (showContractScreen.value) {
            mutableScreenList.add(BillScreen.BillContractSelection)
        }
        mutableScreenList.add(BillScreen.BillCreationOverview)
        if (isDisclosureRequired()) {
            mutableScreenList.add(BillScreen.BillCameraDisclosure)
        }
        if (shouldShowTips()) {
            mutableScreenList.add(BillScreen.Tips)
        }
        mutableScreenList.add(BillScreen.BillSubmissionOverview)
    }

    fun isDisclosureRequired(): Boolean {
        // Either the camera permission not being granted or the stored repository flag is enough
        // to add the disclosure screen.
        return application.checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || billFlowRepository.isDisclosureRequired()
    }

    fun setDisclosureRequired(disclosureRequired: Boolean) {
        billFlowRepository.setDisclosure(disclosureRequired)
    }

    /**
     * Update the progressbar UI depending on the specified screen
     */
    fun updateProgress(screen: BillScreen)
    {
        // With four screens, the second gives (1 + 1) / 4 = 0.5. A screen missing from the list
        // gives indexOf -1, so progress becomes 0.
        val size = screenList.size
        // A flow with at most one screen is always shown as complete
        flowProcess.value = if (size != 0 && size != 1) (screenList.indexOf(screen) + 1).toFloat() / size else 1f
    }
}
