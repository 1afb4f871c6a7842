/*
 * Stand-in for the scanner SDK's native library (libgallero-sdk.so), which can't be had:
 * the native instances of the contour detector (io.gallero.sdk.core.contourdetector.ContourDetector),
 * the document quality analyzer (io.gallero.sdk.process.NativeDocumentQualityAnalyzer) and the
 * barcode scanner (io.gallero.barcodescanner.BarcodeScanner). Only their creation, release and the
 * settings that SelfDisposable.configureNative hands over on creation are here: the SDK reaches
 * detection and analysis only with a licence, which this library never grants.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

struct contour_detector {
    jboolean ml_based;
    jdouble accepted_angle_score, accepted_size_score;
    jint accepted_brightness_threshold;
    jdouble roi_left, roi_top, roi_width, roi_height;
    jint required_aspect_ratio_count;
};

struct quality_analyzer {
    jint image_size_limit;
    jint min_estimated_symbols_for_no_document;
};

#define DETECTOR(ptr) ((struct contour_detector *) (intptr_t) (ptr))
#define ANALYZER(ptr) ((struct quality_analyzer *) (intptr_t) (ptr))

JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_ctor(JNIEnv *env, jobject self, jboolean ml_based) {
    struct contour_detector *detector = calloc(1, sizeof *detector);
    if (detector) detector->ml_based = ml_based;
    return (jlong) (intptr_t) detector;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_dtor(JNIEnv *env, jobject self, jlong ptr) {
    free(DETECTOR(ptr));
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setAcceptedAngleScore(JNIEnv *env, jobject self, jlong ptr, jdouble score) {
    DETECTOR(ptr)->accepted_angle_score = score;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setAcceptedSizeScore(JNIEnv *env, jobject self, jlong ptr, jdouble score) {
    DETECTOR(ptr)->accepted_size_score = score;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setAcceptedBrightnessThreshold(JNIEnv *env, jobject self, jlong ptr, jint threshold) {
    DETECTOR(ptr)->accepted_brightness_threshold = threshold;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setRectOfInterest(JNIEnv *env, jobject self, jlong ptr,
                                                                                               jdouble left, jdouble top, jdouble width, jdouble height) {
    struct contour_detector *detector = DETECTOR(ptr);
    detector->roi_left = left;
    detector->roi_top = top;
    detector->roi_width = width;
    detector->roi_height = height;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setRequiredAspectRatios(JNIEnv *env, jobject self, jlong ptr, jobject ratios) {
    jmethodID size = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/List"), "size", "()I");
    DETECTOR(ptr)->required_aspect_ratio_count = ratios ? (*env)->CallIntMethod(env, ratios, size) : 0;
}

JNIEXPORT jlong JNICALL Java_io_gallero_sdk_process_NativeDocumentQualityAnalyzer_ctor(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(struct quality_analyzer));
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_process_NativeDocumentQualityAnalyzer_dtor(JNIEnv *env, jobject self, jlong ptr) {
    free(ANALYZER(ptr));
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_process_NativeDocumentQualityAnalyzer_setAnalyzerImageSizeLimit(JNIEnv *env, jobject self, jlong ptr, jint limit) {
    ANALYZER(ptr)->image_size_limit = limit;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_process_NativeDocumentQualityAnalyzer_setMinEstimatedNumberOfSymbolsForNoDocument(JNIEnv *env, jobject self, jlong ptr, jint count) {
    ANALYZER(ptr)->min_estimated_symbols_for_no_document = count;
}

/* The barcode scanner's instance holds no state of its own: its configuration comes with each call. */
JNIEXPORT jlong JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_nativeCtor(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) malloc(1);
}

JNIEXPORT void JNICALL Java_io_gallero_barcodescanner_BarcodeScanner_nativeDtor(JNIEnv *env, jobject self, jlong ptr) {
    free((void *) (intptr_t) ptr);
}
