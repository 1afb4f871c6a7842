/*
 * Parcelable token and type pair, so it can pass through bundles or intents.
 */
package de.torrotia.myhealth.backtraining.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackTrainingSubscription(
    val token: String,
    val type: String
) : Parcelable
