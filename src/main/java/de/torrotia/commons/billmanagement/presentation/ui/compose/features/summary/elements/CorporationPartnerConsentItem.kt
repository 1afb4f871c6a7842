/*
 * Renders one tappable summary row for the corporation partner consent, showing an allowed or
 * declined icon, a one-line label and, when editable, a trailing arrow. The nullable status picks
 * the icon, and a null status gets an error border once the view model's validation flag emits
 * true. A tap either opens the consent dialog in place on tablets or navigates to a separate
 * consent route on other devices. Dialog visibility is local saveable state that the dialog clears
 * through its cancel callback.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens.CorporationPartnerConsentDialog
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Pairs a drawable id with the string id used as its content description, so the icon and its
 * accessibility text are chosen together.
 */
private data class CorporationPartnerConsentLeadingIcon(
    @DrawableRes val icon: Int,
    @StringRes val description: Int
)

@Composable
fun CorporationPartnerConsentItem(
    status: Boolean?,
    isReadOnly: Boolean,
    navHostController: NavHostController,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity
) {

    val context = LocalContext.current
    /**
     * Saveable, so an open tablet dialog stays open across configuration changes such as rotation;
     * the dialog's onCancel is the only shown way to reset it.
     */
    var showCorporationPartnerConsent by rememberSaveable { mutableStateOf(false) }
    if (showCorporationPartnerConsent) {
        CorporationPartnerConsentDialog(
            onCancel = { showCorporationPartnerConsent = false },
            navHostController = navHostController,
            billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
            billSubmissionEntity = billSubmissionEntity
        )
    }

    // Base modifier for the whole container
    var containerModifier = Modifier
        .clip(shape = RoundedCornerShape(12.dp))
        .background(color = corporateColorScheme.surface)

    // Determine the icon for the consent status
    val leadingIcon: CorporationPartnerConsentLeadingIcon? = status?.let {
        // A null status yields no leading icon at all; true and false each map to their own
        // drawable and description.
        when (it) {
            true -> CorporationPartnerConsentLeadingIcon(
                icon = R.drawable.ic_bill_submission_barmer_consent_allowed,
                description = R.string.label_bill_submission_corporation_partner_consent_allowed
            )

            false -> CorporationPartnerConsentLeadingIcon(
                icon = R.drawable.ic_bill_submission_barmer_consent_reject,
                description = R.string.label_bill_submission_corporation_partner_consent_declined
            )
        }
    }

    // Apply border only if status is null AND validation has triggered an error saying it must be not null
    if (status == null && billSubmissionOverviewViewModel.shouldBarmerValidationActive.collectAsState().value) {
        // Appended before the clickable modifier is derived, so the border also reaches the
        // clickable Box and not only the Row. Because && short-circuits, the validation flow is
        // only collected while status is null.
        containerModifier = containerModifier.border(
            width = 1.dp,
            color = corporateColorScheme.error,
            shape = RoundedCornerShape(12.dp)
        )
    }

    // Apply click to whole modifier only if not read-only
    val clickableModifier = if (!isReadOnly) {
        // Tablets show the dialog inside this screen; every other device navigates away. The route
        // string must match the one registered in the navigation graph or navigate will fail.
        containerModifier.clickable {
            if (context.isTablet()) {
                showCorporationPartnerConsent = true
            } else {
                navHostController.navigate(
                    route = "BillCorporationPartnerConsent"
                )
            }
        }
    } else {
        // In read-only mode the Box gets no clip, background, border or click handler; the Row
        // below still carries the container styling in both modes.
        Modifier
    }

    // --- Composable Layout ---
    Box(
        modifier = clickableModifier, contentAlignment = Alignment.TopStart
    ) {
        // --- Content ---
        Row(
            modifier = containerModifier.padding(start = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Leading Icon
            leadingIcon?.let {
                // Only reached when status is non-null, so the else branch of the tint below
                // applies only to false: for example, status false gives the reject drawable
                // tinted with the error colour.
                Image(
                    painter = painterResource(id = it.icon),
                    contentDescription = stringResource(id = it.description),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(end = 4.dp),
                    colorFilter = when (status) {
                        true -> ColorFilter.tint(color = corporateColorScheme.success)
                        else -> ColorFilter.tint(color = corporateColorScheme.error)
                    }
                )
            }

            // Main Text
            Body1(
                text = stringResource(id = R.string.label_bill_barmer_consent),
                color = corporateColorScheme.onSurface,
                modifier = Modifier.padding(vertical = 14.dp),
                maxLine = 1,
                overflow = TextOverflow.Ellipsis
            )

        }

        // Trailing icon
        if (!isReadOnly) {
            // Aligned to the Box's centre end, so it overlays the end of the full-width Row rather
            // than taking space in it; hidden in read-only mode together with the click handler.
            Image(
                painter = painterResource(id = R.drawable.ic_bill_continue_arrow),
                contentDescription = stringResource(R.string.common_label_next),
                modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(color = corporateColorScheme.neutral)
            )
        }
    }
}
