package io.gallero.sdk.ui_v2.barcode.common

import kotlinx.coroutines.Job

/**
 * Codes without a job are ignored; true if any found job is not completed.
 */
internal suspend fun isLoadingFor(
    codes: Set<String>,
    jobsById: Map<String, Job>
): Boolean = codes.mapNotNull { jobsById[it] }
    .any { !it.isCompleted }
