/*
 * Models loading a legal text for the UI: in progress, loaded as a string, or failed with an
 * error.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

public sealed class UiStateLegal
{
    public data object InProgress : UiStateLegal()
    {
        override fun toString(): String
        {
            return "InProgress"
        }
    }

    public data class Success(val legal: String) : UiStateLegal()
    public data class Error(val error: Throwable) : UiStateLegal()
}
