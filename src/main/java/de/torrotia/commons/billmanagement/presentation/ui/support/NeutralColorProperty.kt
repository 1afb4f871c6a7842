/*
 * Holds a reference to CorporateColorScheme's neutral colour, readable from any scheme.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import de.torrotia.uicomposables.theme.support.CorporateColorScheme

internal val neutralColorProperty = CorporateColorScheme::neutral
