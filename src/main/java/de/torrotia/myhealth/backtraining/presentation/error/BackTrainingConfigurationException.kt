/*
 * Marks a failure while setting up back-training dependencies or deep links.
 */
package de.torrotia.myhealth.backtraining.presentation.error

class BackTrainingConfigurationException(cause: Throwable): BackTrainingException(cause)
