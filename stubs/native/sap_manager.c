/*
 * Stand-in for the scanner SDK's native library (libgallero-sdk.so), which can't be had:
 * the licence side of io.gallero.sap.SapManager. It always refuses: no key is accepted,
 * every feature is off, and the status is "not set" (Status.StatusFailureNotSet), so the SDK
 * behaves as it does unlicensed.
 */
#include <jni.h>

#define STATUS_FAILURE_NOT_SET 10

/* The key is ignored: this stand-in installs no licence. */
JNIEXPORT void JNICALL Java_io_gallero_sap_SapManager_install(JNIEnv *env, jobject self, jobject context, jbyteArray key) {
}

JNIEXPORT jboolean JNICALL Java_io_gallero_sap_SapManager_enabled(JNIEnv *env, jobject self, jint feature) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_io_gallero_sap_SapManager_getStatusOfLicense(JNIEnv *env, jobject self) {
    return STATUS_FAILURE_NOT_SET;
}

JNIEXPORT jlong JNICALL Java_io_gallero_sap_SapManager_getLicenseExpiration(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_io_gallero_sap_SapManager_getLicenseErrorMessage(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "No valid license is installed.");
}

/* The Java side reports licence failures to its handler itself; there is nothing to report from here. */
JNIEXPORT void JNICALL Java_io_gallero_sap_SapManager_setLicenseFailureHandler(JNIEnv *env, jobject self, jobject handler) {
}
