// Stand-in for ML Kit's Text result, part of the ML Kit text recognition stand-in (see TextRecognition):
// the text read from an image.
package com.google.mlkit.vision.text;

public final class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
