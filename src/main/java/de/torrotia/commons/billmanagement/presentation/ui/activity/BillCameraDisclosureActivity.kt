/*
 * Shows a themed camera disclosure screen and reports the user's choice to the caller only through
 * the activity result code. Going back from the top bar sets RESULT_CANCELED and finishes.
 * Accepting the disclosure sets RESULT_OK and finishes. No data is attached either way, so the
 * caller needs only the code.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow.BillCameraDisclosure
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

internal class BillCameraDisclosureActivity : FeatureActivity() {

    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        super.onCreateFeatureActivity(savedInstanceState)

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            Scaffold(
                topBar = {
                    val cancelAndFinish = remember(this@BillCameraDisclosureActivity) { { setResult(Activity.RESULT_CANCELED); finish() } }
                    TopAppBar(onNavigateBack = cancelAndFinish)
                }
            ) { innerPadding ->
                val model = viewModel<BillAcquisitionFlowViewModel>()
                // The lambda is keyed on the activity, so recomposition reuses it instead of
                // building a new one. The top bar's back action is remembered the same way.
                val acceptAndFinish = remember(this@BillCameraDisclosureActivity) { { setResult(Activity.RESULT_OK); finish() } }
                BillCameraDisclosure(
                    modifier = Modifier.padding(innerPadding),
                    billAcquisitionFlowViewModel = model,
                    onDisclosureAccepted = acceptAndFinish
                )
            }
        }
    }
}
