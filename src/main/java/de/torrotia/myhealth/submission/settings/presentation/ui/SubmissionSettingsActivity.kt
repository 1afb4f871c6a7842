/*
 * Shows the submission settings screen by starting the view model's settings stream and then
 * rendering a Compose scaffold whose body follows the view model's UiState. On success, the state
 * value is a pair: the first part holds the toggle flags and the second holds the storage
 * information. The switches call back into the view model to flip those flags, and the storage
 * line is built here from the submission count and the bytes used. The debug section appears only
 * when the view model reports it as available, and callers open the screen through the companion
 * start method.
 */
package de.torrotia.myhealth.submission.settings.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.submission.settings.R
import de.torrotia.myhealth.submission.settings.data.model.SubmissionStorageInformation
import de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupCorner
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItem
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemSwitch
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupSection
import de.torrotia.myhealth.uikit.presentation.compose.screen.BaseScreen
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme
import kotlin.math.ceil

class SubmissionSettingsActivity :
  FeatureActivity(
    featureId = FeatureIdentifier.Bill.SUBMISSION,
    trackingEvent = TrackingIdentifier.Section.HUK to TrackingIdentifier.Page.Submission.Settings
  ) {

  internal val viewModel by viewModels<SubmissionSettingsViewModel>()

  override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
    // The stream is started before any content is set, so the first composition reads whatever
    // state the view model already holds.
    viewModel.loadSettingsStream()
    setThemedContent(backgroundColor = CorporateColorScheme::surface) {
      Scaffold(
        topBar = {
          TopAppBar(
            onNavigateBack = ::finish,
            title = stringResource(id = R.string.common_label_settings)
          )
        }
      ) { innerPadding ->
        val uiState = viewModel.uiState
        // Failure and any state outside the three listed render nothing inside the scaffold,
        // leaving only the top bar with its back action.
        when (uiState) {
          is UiState.Loading -> DefaultLoadingIndicator()
          is UiState.Failure -> {}
          is UiState.Success -> {
            BaseScreen(
              modifier = Modifier.padding(innerPadding),
              contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
              Spacer(modifier = Modifier.size(8.dp))

              GroupSection(label = stringResource(id = R.string.label_submission_settings_group_features))
              // The switch takes its selected state from uiState instead of holding its own, so
              // its shown position follows the flag in the view model's state.
              GroupItemSwitch(
                label = stringResource(id = R.string.label_submission_settings_connection_type_mobile_warning_title),
                subLabel = stringResource(id = R.string.label_submission_settings_connection_type_mobile_warning_description),
                corner = GroupCorner.All(12.dp),
                isSelected = uiState.value.first.isMobileDataWarningEnabled,
                onClick = { viewModel.toggleMobileDataWarningEnabledState() }
              )

              GroupSection(label = stringResource(id = R.string.label_submission_settings_group_space))
              GroupItem(
                corner = GroupCorner.All(12.dp),
                label = stringResource(id = R.string.label_submission_settings_space_title),
                showIcon = false,
                subLabel = getStorageInformationString(uiState.value.second)
              )

              // This check runs on every recomposition of the success branch, so the debug group
              // can appear or vanish with the view model's answer.
              if (viewModel.isDebugSectionAvailable()) {
                GroupSection(label = stringResource(id = R.string.label_submission_settings_group_debug))
                GroupItemSwitch(
                  label = stringResource(id = R.string.label_submission_settings_dummy_image_title),
                  subLabel = stringResource(id = R.string.label_submission_settings_dummy_image_description),
                  corner = GroupCorner.All(12.dp),
                  isSelected = uiState.value.first.isDummyImageEnabled,
                  onClick = { viewModel.toggleDummyImageEnabledState() }
                )
              }

              Spacer(modifier = Modifier.size(16.dp))
            }
          }
          else -> {}
        }
      }
    }
  }

  /**
   * The count is passed twice: once to pick the plural form and once as the first format argument,
   * followed by the formatted size. For example, 3 submissions and 2,500,000 bytes give the plural
   * form for 3, filled with 3 and the megabyte label for 3.
   */
  internal fun getStorageInformationString(storageInformation: SubmissionStorageInformation): String {
    return resources.getQuantityString(
      R.plurals.label_submission_settings_space_description,
      storageInformation.submissionCount,
      storageInformation.submissionCount,
      formatStorageSize(storageInformation.usedDiskSpace)
    )
  }

  // Uses decimal units (1 MB = 1,000,000 bytes, 1 GB = 1,000 MB)
  private fun formatStorageSize(sizeInBytes: Long): String {
    // Dividing by a Double avoids integer truncation. For example, 2,500,000 bytes gives 2.5 MB
    // and 0.0025 GB.
    val sizeInMegabytes = sizeInBytes / 1_000_000.toDouble()
    val sizeInGigabytes = sizeInMegabytes / 1_000.toDouble()
    // Below 1 GB, megabytes are rounded up, so any non-zero size under 1 MB shows as 1, zero shows
    // as 0, and 999,999,999 bytes shows as 1000 MB. From 1 GB up, 1,234,567,890 bytes shows as
    // 1.23 with two decimals, and the decimal separator follows the default locale.
    return if (sizeInGigabytes < 1) {
      getString(R.string.common_label_size_megabyte, ceil(sizeInMegabytes).toInt())
    } else {
      getString(R.string.common_label_size_gigabyte, String.format("%.2f", sizeInGigabytes))
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // onHomeItemSelected yields a nullable result, and null hands the item on to the default menu
    // handling.
    return onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)
  }

  companion object {
    /**
     * Launches the screen with no extras, because it reads everything it shows from its view
     * model.
     */
    fun start(context: Context) {
      context.startActivity(Intent(context, SubmissionSettingsActivity::class.java))
    }
  }
}
