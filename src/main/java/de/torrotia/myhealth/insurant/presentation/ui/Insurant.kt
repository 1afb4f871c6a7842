package de.torrotia.myhealth.insurant.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.insurant.R
import de.torrotia.myhealth.insurant.data.model.Insurant
import de.torrotia.myhealth.insurant.data.model.Insurants
import de.torrotia.myhealth.insurant.data.model.PermissionType
import de.torrotia.myhealth.insurant.presentation.ui.InsurantScreen.INSURANT_FILTER
import de.torrotia.myhealth.insurant.presentation.ui.InsurantScreen.INSURANT_SELECTION
import de.torrotia.myhealth.insurant.presentation.ui.elements.InsurantCard
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.InformationBox
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Each selection stays local until the change button is pressed, while enable toggles are reported
 * to the caller at once through onInsurantEnabledStateChanged.
 */
@Composable
fun Insurant(
    modifier: Modifier,
    insurants: Insurants,
    insurantScreen: InsurantScreen,
    isInsurantChangeButtonLoading: Boolean,
    onInsurantSelected: (insurant: Insurants, selectedPartnerIdentifier: String) -> Unit,
    onInsurantEnabledStateChanged: (Insurant, isEnabled: Boolean) -> Unit
){
    // rememberSaveable reads insurants only on first composition, so a later insurants value does
    // not reset whether the box is shown or which partner is chosen.
    var showInformationBox by rememberSaveable { mutableStateOf(insurants.isAnyInsurantOlderThanSixteen) }
    var newSelectedInsurantPartnerId by rememberSaveable { mutableStateOf(insurants.selectedInsurant.partnerIdentifier) }
    // For example, if the stored selection is "A" and the user taps card "B", this is true;
    // tapping "A" again makes it false.
    val isSelectionChanged = insurants.selectedInsurant.partnerIdentifier != newSelectedInsurantPartnerId

    Column (
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the list all height left over by the bottom bar, so the button stays
        // pinned below the scrolling cards; sizeIn caps the list width at 480dp on wide screens.
        LazyColumn (
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .sizeIn(maxWidth = 480.dp)
                .weight(1f),
        ) {
            item {
                // If neither branch matches, for instance after the box is closed on the selection
                // screen, this item renders nothing.
                when {
                    // Closing the box flips saveable state, so it stays hidden across
                    // recomposition, but only for this screen instance.
                    showInformationBox && insurantScreen == INSURANT_SELECTION ->
                        InformationBox(
                            title = stringResource(R.string.title_information_box),
                            text = stringResource(R.string.label_information_box),
                            closeAction = { showInformationBox = false },
                            modifier = Modifier.padding(
                                top = 24.dp
                            )
                        )
                    insurantScreen == INSURANT_FILTER ->
                        Body1(
                            text = stringResource(R.string.label_insurant_filter),
                            color = corporateColorScheme.onBackground,
                            modifier = Modifier.padding(
                                top = 24.dp
                            )
                        )
                }
            }

            item {
                Headline6(
                    text = stringResource(R.string.card_insurant_policyholder),
                    color = corporateColorScheme.onBackground,
                    modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                )
                // Arguments are positional and must follow InsurantCard's declared order; a null
                // permissionType falls back to AUTHORIZED, and tapping only updates the pending
                // partner id.
                InsurantCard(
                    getFullName(
                        firstName = insurants.policyHolder.firstName,
                        lastName = insurants.policyHolder.lastName
                    ),
                    true,
                    insurants.policyHolder.initials,
                    insurants.policyHolder
                        .permissionType ?: PermissionType.AUTHORIZED,
                    insurants.policyHolder.partnerIdentifier == newSelectedInsurantPartnerId,
                    insurants.policyHolder.isEnabled,
                    { newSelectedInsurantPartnerId = insurants.policyHolder.partnerIdentifier },
                    { isEnabled -> onInsurantEnabledStateChanged(insurants.policyHolder, isEnabled) },
                    insurantScreen
                )

                // The dependants heading appears when at least one dependant is enabled, on either
                // screen.
                if (insurants.insurants.any { it.isEnabled }) {
                    Headline6(
                        text = stringResource(R.string.title_insurant_person),
                        color = corporateColorScheme.onBackground,
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
                    )
                }
            }

            // Items are addressed by index, so each slot's insurant is looked up from this list at
            // render time.
            val insurantList = insurants.insurants
            items(
                insurantList.size
            ) { index ->
                val insurant = insurantList[index]
                // On the selection screen disabled dependants are skipped, leaving an empty slot;
                // any other screen shows every dependant so its enabled state can be toggled.
                if(insurantScreen != INSURANT_SELECTION || insurant.isEnabled)
                InsurantCard(
                    getFullName(
                        firstName = insurant.firstName,
                        lastName = insurant.lastName
                    ),
                    false,
                    insurant.initials,
                    insurant.permissionType ?: PermissionType.AUTHORIZED,
                    insurant.partnerIdentifier == newSelectedInsurantPartnerId,
                    insurant.isEnabled,
                    { newSelectedInsurantPartnerId = insurant.partnerIdentifier },
                    { isEnabled -> onInsurantEnabledStateChanged(insurant, isEnabled) },
                    insurantScreen
                )
            }
        }
        // Only the selection screen gets the divider and confirm button; the filter screen has no
        // confirm step.
        if(insurantScreen == INSURANT_SELECTION){
            HorizontalDivider(thickness = 0.5.dp)
            // The button hands the whole insurants and the pending partner id to the caller; it is
            // disabled and styled DISABLED until isSelectionChanged, and its loading indicator is
            // driven entirely by isInsurantChangeButtonLoading.
            FilledButton(
                onClick = {onInsurantSelected(insurants, newSelectedInsurantPartnerId)},
                text = stringResource(R.string.button_change_user),
                modifier = Modifier
                    .padding(16.dp)
                    .sizeIn(maxWidth = 480.dp)
                    .fillMaxWidth(),
                isLoading = isInsurantChangeButtonLoading,
                type = if(isSelectionChanged) Type.SECONDARY else Type.DISABLED,
                enabled = isSelectionChanged
            )
        }
    }
}

/**
 * Joins with a single space, so first name "A" and last name "B" give "A B"; an empty part still
 * leaves the space, such as " B".
 */
private fun getFullName(firstName: String, lastName: String) = "$firstName $lastName"
