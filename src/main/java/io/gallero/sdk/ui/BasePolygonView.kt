package io.gallero.sdk.ui

/**
 * A view that draws polygons over the camera preview; the camera view lays the first one it finds
 * beside it out over the preview.
 */
interface BasePolygonView
