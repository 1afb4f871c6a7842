/*
 * Declares an empty subclass of DeepLinkNavigationActivity in this package, inheriting all its
 * behavior unchanged.
 */
package de.torrotia.myhealth.backtraining.presentation.ui

import de.torrotia.myhealth.navigation.presentation.activity.DeepLinkNavigationActivity

class ExposedDeepLinkNavigationActivity : DeepLinkNavigationActivity()
