/*
 * Declares a single goBack operation for types that can navigate backward.
 */
package io.gallero.sdk.ui_v2.document.screen

interface ICanGoBack { fun goBack() }
