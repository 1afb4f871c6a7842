/*
 * Use case contract whose suspending execute returns a Flow of Result values.
 */
package de.torrotia.foundation.common

import kotlinx.coroutines.flow.Flow

interface FlowUseCase<out T> {

    suspend fun execute(): Flow<Result<T>>
}
