/*
 * Compose effects and plain functions that send screen, action and error events to Tracking. The
 * screen effects go through SavedEffect, so a call site reports its screen once per saved state.
 * Action and screen calls copy the caller's context data over their fixed keys, and each error
 * path ends in trackError, which skips cancellation.
 */
@file:JvmName("TrackingWrapperKt")

package de.torrotia.myhealth.tracking.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Page
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Section
import de.torrotia.tracking.presentation.external.Tracking

import java.util.HashMap
import java.util.concurrent.CancellationException

/* ---- Trackers ---- */

// Runs the block only once, even across recompositions and saved-state restoration.
@Composable
private fun SavedEffect(block: () -> Unit) {
    // rememberSaveable keeps the flag through recomposition and restoration, so the block runs
    // only on the first composition, synchronously during composition.
    var invoked by rememberSaveable { mutableStateOf(false) }
    if (!invoked) {
        block()
        invoked = true
    }
}

@Composable
fun TrackInsuranceScreenEffect(page: Page) = TrackScreenEffect(Section.HUK, page)

@Composable
fun TrackScreenEffect(section: Section, page: Page) = SavedEffect { trackScreen(section, page) }

@Composable
fun TrackServicesScreenEffect(screenTrackingIdentifier: Page) = TrackScreenEffect(Section.Services, screenTrackingIdentifier)

@Composable
fun TrackSettingsScreenEffect(page: Page) = TrackScreenEffect(Section.Settings, page)

/**
 * Catches every Throwable, CancellationException included; that one is returned as a failure but
 * not reported, because trackError skips it.
 */
fun <R> runCatchingAndTrack(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (throwable: Throwable) {
        trackError(throwable)
        Result.failure(throwable)
    }

/**
 * Returns its receiver, so it fits inline, as in throw e.track().
 */
fun <T : Throwable> T.track(): T {
    trackError(this)
    return this
}

@JvmName("trackThrowable")
fun Throwable.trackError() = trackError(this)

/**
 * A success passes through untouched; a failure's exception is reported and the same Result is
 * returned.
 */
fun <T> Result<T>.trackError(): Result<T> {
    exceptionOrNull()?.track()
    return this
}

fun trackAction(action: Action, contextData: HashMap<String, String> = HashMap()) {
    // Caller entries are written after the fixed key, so a caller-supplied "user.action" replaces
    // action.value in the sent data.
    val mergedContextData = mutableMapOf("user.action" to action.value).also {
        contextData.forEach { (key, value) ->
            it[key] = value
        }
    }
    Tracking.trackEvent(action.value, mergedContextData)
}

fun trackError(error: Throwable) {
    // Cancellation is normal coroutine control flow, so it is never reported as an error.
    if (error is CancellationException) return

    Tracking.trackError(error)
}

fun trackScreen(section: Section, page: Page, contextData: HashMap<String, String> = HashMap()) {
    // As in trackAction, caller keys are applied last, so a caller "page.name" or "page.sect"
    // overrides the page and section values.
    val mergedContextData = mutableMapOf(
        "page.name" to page.value,
        "page.sect" to section.value
    ).also {
        contextData.forEach { (key, value) ->
            it[key] = value
        }
    }
    Tracking.trackScreen(page.value, mergedContextData)
}
