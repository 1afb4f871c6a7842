package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.uikit.presentation.compose.components.InfoBox
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.theme.corporateColorScheme

// Static list item content of the bill creation overview.
internal object ComposableSingletonsBillCreationOverviewKt {

    // Headline of the overview
    internal var headline : @Composable LazyItemScope.() -> Unit = {
        Headline5(
            text = stringResource(R.string.title_bill_creation),
            color = corporateColorScheme.onBackground,
            modifier = Modifier.padding(
                bottom = 8.dp
            )
        )
    }

    // Description below the headline
    internal var description : @Composable LazyItemScope.() -> Unit = {
        Body2(
            text = stringResource(R.string.label_bill_creation_description),
            color = corporateColorScheme.onBackground
        )
    }

    // Hint about image rights
    internal var imageRightsHint : @Composable LazyItemScope.() -> Unit = {
        InfoBox(
            modifier = Modifier.padding(
                vertical = 24.dp
            ),
            text = stringResource(R.string.label_bill_submission_information_image_rights)
        )
    }
}
