/*
 * Base exception for back-training failures. It always carries a cause.
 */
package de.torrotia.myhealth.backtraining.presentation.error

open class BackTrainingException(cause: Throwable): Exception(cause)
