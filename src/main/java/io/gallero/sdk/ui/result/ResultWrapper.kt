package io.gallero.sdk.ui.result

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable wrapper of a result id and the result's class.
 */
@Parcelize
public data class ResultWrapper<T>(
    private val resultId: String,
    private val clazz: Class<T>
) : Parcelable
