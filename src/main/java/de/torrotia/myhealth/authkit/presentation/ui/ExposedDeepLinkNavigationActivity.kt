/*
 * Subclasses DeepLinkNavigationActivity unchanged, adding no behavior of its own.
 */
package de.torrotia.myhealth.authkit.presentation.ui

import de.torrotia.myhealth.navigation.presentation.activity.DeepLinkNavigationActivity

internal class ExposedDeepLinkNavigationActivity : DeepLinkNavigationActivity()
