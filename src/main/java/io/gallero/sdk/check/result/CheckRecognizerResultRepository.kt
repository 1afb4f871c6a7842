/*
 * Serves check recognition results through the generic repository contract, backed by whichever
 * storage is passed in.
 */
package io.gallero.sdk.check.result

import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.result.ResultRepository
import io.gallero.sdk.ui.result.ResultStorage

class CheckRecognizerResultRepository(
        val storage: ResultStorage<CheckRecognizerResult>
) : ResultRepository<CheckRecognizerResult>
