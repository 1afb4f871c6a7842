// Stand-in for ML Kit's TextRecognizer, part of the ML Kit text recognition stand-in (see TextRecognition).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
