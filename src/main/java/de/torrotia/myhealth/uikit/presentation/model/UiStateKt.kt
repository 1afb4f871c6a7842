@file:JvmName("UiStateKt")

package de.torrotia.myhealth.uikit.presentation.model

/**
 * ktlint-disable filename
 */
fun <T> Result<T>.toUiState(): UiState<T> =
    if (isSuccess) UiState.Success(getOrThrow())
    else UiState.Failure(exceptionOrNull()!!)
