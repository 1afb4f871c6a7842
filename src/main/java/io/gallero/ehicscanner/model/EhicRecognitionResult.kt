package io.gallero.ehicscanner.model

/**
 * What the native EHIC recognizer returns for one image.
 */
class EhicRecognitionResult
