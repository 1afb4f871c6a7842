/*
 * Puts settings under one titled section, keeping items in list order.
 */
package de.torrotia.myhealth.settings.presentation.model

import androidx.annotation.StringRes

data class SettingGroup(@StringRes val title: Int, val items: List<Setting>)
