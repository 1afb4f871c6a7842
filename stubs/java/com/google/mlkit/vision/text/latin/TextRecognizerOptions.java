// Stand-in for ML Kit's Latin-script recognizer options, part of the ML Kit text recognition stand-in
// (see TextRecognition).
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
