/*
 * Use case contract whose suspending execute returns a single Result value.
 */
package de.torrotia.foundation.common

interface UseCase<out T> {

    suspend fun execute(): Result<T>
}
