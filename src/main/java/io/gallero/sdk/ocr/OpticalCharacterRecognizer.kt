package io.gallero.sdk.ocr

/**
 * Text recognizer of the SDK; [GalleroOpticalCharacterRecognizer] implements it.
 */
interface OpticalCharacterRecognizer {

    /**
     * Settings of a recognition run.
     */
    class OcrConfig

    /**
     * The engine an input is recognized with.
     */
    enum class EngineMode
}
