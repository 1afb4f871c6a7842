/*
 * Provides a monotonic millisecond clock and a degree-to-rotation mapping. Compose helpers
 * localize texts marked with a leading question mark through the current theme, and a flow
 * operator throttles emissions.
 */
package io.gallero.sdk.ui_v2.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import io.gallero.sdk.core.ImageRotation
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * System.nanoTime is monotonic, so differences stay valid if the wall clock changes. Example:
 * 2_500_000 ns gives 2 ms, with the remainder truncated.
 */
internal fun nanoTimeMillis() = System.nanoTime() / 1000000

/**
 * Only exact right angles match, so -90 or 360 fall back to NONE.
 */
internal fun rotationFromDegrees(degrees: Int): ImageRotation = when (degrees) {
    0 -> ImageRotation.NONE
    90 -> ImageRotation.CLOCKWISE_90
    180 -> ImageRotation.CLOCKWISE_180
    270 -> ImageRotation.COUNTERCLOCKWISE_90
    else -> ImageRotation.NONE
}

@Composable
internal fun ButtonConfiguration.buttonTextValue(): String {
    val theme = LocalGalleroTheme.current

    // Recomputed when the text or the theme localization changes.
    return remember(text, theme.localization) {
        if (text.startsWith("?")) {
            // Every question mark is removed, not only the first, so "?a?b" looks up key "ab".
            theme.localization.localize(text.replace("?", ""))
        } else {
            text
        }
    }
}

@Composable
internal fun StyledText.styledTextValue(): String {
    val theme = LocalGalleroTheme.current

    // Not remembered, so localization runs on each recomposition.
    return if (text.startsWith("?")) {
        theme.localization.localize(text.replace("?", ""))
    } else {
        text
    }
}

@Composable
@ReadOnlyComposable
internal fun String.stringTextValue(): String {
    val theme = LocalGalleroTheme.current

    return if (startsWith("?")) {
        theme.localization.localize(this.replace("?", ""))
    } else {
        this
    }
}

/**
 * Propagates the first value from the original [Flow], and then ignores new values for [periodMillis].
 */
internal fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    // The job starts completed so the first upstream value passes at once.
    var job: Job = Job().apply { complete() }
    return flow {
        // coroutineScope parents the delay jobs, and the cancel in onCompletion lets it end
        // without waiting out a pending delay.
        coroutineScope {
            this@throttleFirst
                .onCompletion { job.cancel() }
                .collect {
                    // Values arriving while a delay runs are dropped, not queued; with
                    // periodMillis 300, values at 0, 100 and 350 ms emit the first and third.
                    if (!job.isActive) {
                        emit(it)
                        job = launch { delay(periodMillis) }
                    }
                }
        }
    }
}
