/*
 * Carries the optional text for LoadingViewHolder. Null means no label.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

class LoadingItem(val label: String?)
