package io.gallero.sdk.docdetection.ui

/**
 * Controller for the polygon view.
 */
interface IPolygonViewController
