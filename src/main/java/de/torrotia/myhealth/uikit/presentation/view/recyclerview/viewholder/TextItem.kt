/*
 * Row data for TextViewHolder; a null description hides the description view.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import androidx.annotation.IdRes

data class TextItem(@IdRes val identifier: Int, val title: String, val description: String?)
