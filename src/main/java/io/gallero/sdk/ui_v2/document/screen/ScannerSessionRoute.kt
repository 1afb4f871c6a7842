package io.gallero.sdk.ui_v2.document.screen

/**
 * A navigation destination of the scanning session; its toString() is the route.
 */
interface ScannerSessionRoute
