package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements.CorporationPartnerConsentItem
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Represents the item for handling Barmer consent within the [LazyColumn].
 *
 * This item displays a sub-title and a [CorporationPartnerConsentItem] to allow the user
 * to provide or acknowledge the Barmer consent. If the consent is not provided and validation
 * is active, an error message is displayed.
 */
internal class BillSubmissionOverviewBarmerConsentItem(
    private val billSubmissionEntity: SubmissionEntity,
    private val isReadOnly: Boolean,
    private val navController: NavHostController,
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
) {

    /**
     * @param item the current [LazyItemScope] to place the item within the [LazyColumn].
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The sub-title always shows. isReadOnly only reaches the consent item, so read-only
        // screens keep this section.
        SubTitle(R.string.subTitle_bill_submission_barmer_consents)
        // The raw nullable consent is passed on. Null means no decision yet, and the error check
        // below uses the same null.
        CorporationPartnerConsentItem(
            billSubmissionEntity.hasBarmerConsent,
            isReadOnly,
            navController,
            billSubmissionOverviewViewModel,
            billSubmissionEntity
        )
        // The validation state is only collected while no consent decision exists
        val showError = billSubmissionEntity.hasBarmerConsent == null &&
            billSubmissionOverviewViewModel.shouldBarmerValidationActive.collectAsState().value
        // An explicit false counts as a decision and shows no error. Only an undecided consent
        // shows the error, and only while validation is active.
        if (showError) {
            Caption(
                text = stringResource(R.string.label_bill_submission_barmer_consents_error),
                color = corporateColorScheme.error,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp)
            )
        }
    }

}
