package de.torrotia.myhealth.uikit.presentation.error

/**
 * Exception that represents an invalid state where a fragment not bounded to a FragmentManager was accessed.
 */
class FragmentNotAddedException(): Exception()
