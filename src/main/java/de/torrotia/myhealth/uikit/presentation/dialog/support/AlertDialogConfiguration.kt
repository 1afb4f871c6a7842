/*
 * Bundles the settings an alert dialog needs: an optional title resource with format arguments,
 * message text, a submit label and an optional cancel label.
 */
package de.torrotia.myhealth.uikit.presentation.dialog.support

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertDialogConfiguration(
  @StringRes val titleRessource: Int?,
  val message: String?,
  @StringRes val submitLabel: Int,
  @StringRes val cancelLabel: Int? = null,
  val titleArguments: Array<String>? = null
) : Parcelable
