/*
 * Describes one onboarding card by Android resource IDs for its title, icon, description and
 * button label. It is Parcelable, so it can travel in a Bundle.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceOnboarding(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    @StringRes val buttonLabel: Int
) : Parcelable
