// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and Play services' text
// recognition module), which needs its on-device model, a native or Play services part that can't run on
// the JVM. Its recognizer answers as the real client does while that model is not available: each
// request fails with MlKitException UNAVAILABLE, and the caller's own fallback decides.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> com.google.android.gms.tasks.Tasks.forException(
                new com.google.mlkit.common.MlKitException("The text recognition model is not available on this host.",
                        com.google.mlkit.common.MlKitException.UNAVAILABLE));
    }
}
