/*
 * Stand-in for the scanner SDK's native library (libgallero-sdk.so), which can't be had:
 * the natives of io.gallero.sdk.core.processor.ImageProcessor that page import and cropping use.
 * Decoding and encoding go back through android.graphics (BitmapFactory, Bitmap.compress);
 * rotating, resizing and the perspective crop work on the ARGB pixels here. A handle points to
 * an image struct that holds its own copy of the pixels, so the caller may recycle its Bitmap.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

struct image {
    jint width, height;
    jint *pixels; /* ARGB, row by row, as Bitmap.getPixels gives them */
};

static jint default_jpeg_quality = 80;

static struct image *image_new(jint width, jint height) {
    struct image *img = malloc(sizeof *img);
    if (!img) return NULL;
    img->width = width;
    img->height = height;
    img->pixels = malloc((size_t) width * height * sizeof(jint));
    if (!img->pixels) { free(img); return NULL; }
    return img;
}

static void image_free(struct image *img) {
    if (!img) return;
    free(img->pixels);
    free(img);
}

/* Replaces the handle's pixels with those of next (which is consumed). */
static void image_replace(struct image *img, struct image *next) {
    if (!next) return;
    free(img->pixels);
    *img = *next;
    free(next);
}

static struct image *image_from_bitmap(JNIEnv *env, jobject bitmap) {
    if (!bitmap) return NULL;
    jclass cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    if ((*env)->ExceptionCheck(env) || w <= 0 || h <= 0) return NULL;
    jintArray array = (*env)->NewIntArray(env, w * h);
    if (!array) return NULL;
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           array, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return NULL;
    struct image *img = image_new(w, h);
    if (img) (*env)->GetIntArrayRegion(env, array, 0, w * h, img->pixels);
    (*env)->DeleteLocalRef(env, array);
    return img;
}

static jobject image_to_bitmap(JNIEnv *env, const struct image *img) {
    jint count = img->width * img->height;
    jintArray array = (*env)->NewIntArray(env, count);
    if (!array) return NULL;
    (*env)->SetIntArrayRegion(env, array, 0, count, img->pixels);
    jclass config_cls = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject argb = (*env)->GetStaticObjectField(env, config_cls,
        (*env)->GetStaticFieldID(env, config_cls, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jclass cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jmethodID create = (*env)->GetStaticMethodID(env, cls, "createBitmap",
        "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, cls, create, array, img->width, img->height, argb);
}

/* Encodes as PNG or WEBP when the name ends so, else as JPEG with the default quality. */
static jbyteArray image_encode(JNIEnv *env, const struct image *img, const char *name) {
    const char *dot = strrchr(name, '.');
    const char *ext = dot ? dot + 1 : name;
    const char *format = !strcasecmp(ext, "png") ? "PNG" : !strcasecmp(ext, "webp") ? "WEBP" : "JPEG";
    jobject bitmap = image_to_bitmap(env, img);
    if (!bitmap) return NULL;
    jclass format_cls = (*env)->FindClass(env, "android/graphics/Bitmap$CompressFormat");
    jobject compress_format = (*env)->GetStaticObjectField(env, format_cls,
        (*env)->GetStaticFieldID(env, format_cls, format, "Landroid/graphics/Bitmap$CompressFormat;"));
    jclass stream_cls = (*env)->FindClass(env, "java/io/ByteArrayOutputStream");
    jobject stream = (*env)->NewObject(env, stream_cls, (*env)->GetMethodID(env, stream_cls, "<init>", "()V"));
    jclass cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jboolean ok = (*env)->CallBooleanMethod(env, bitmap,
        (*env)->GetMethodID(env, cls, "compress", "(Landroid/graphics/Bitmap$CompressFormat;ILjava/io/OutputStream;)Z"),
        compress_format, default_jpeg_quality, stream);
    if ((*env)->ExceptionCheck(env) || !ok) return NULL;
    return (*env)->CallObjectMethod(env, stream, (*env)->GetMethodID(env, stream_cls, "toByteArray", "()[B"));
}

/* Bilinear sample at pixel coordinates (x, y), pixel centres at whole numbers; edges are clamped. */
static jint image_sample(const struct image *img, float x, float y) {
    if (x < 0) x = 0;
    if (y < 0) y = 0;
    if (x > img->width - 1) x = img->width - 1;
    if (y > img->height - 1) y = img->height - 1;
    int x0 = (int) x, y0 = (int) y;
    int x1 = x0 + 1 < img->width ? x0 + 1 : x0, y1 = y0 + 1 < img->height ? y0 + 1 : y0;
    float fx = x - x0, fy = y - y0;
    const jint *row0 = img->pixels + (size_t) y0 * img->width, *row1 = img->pixels + (size_t) y1 * img->width;
    unsigned int result = 0;
    for (int shift = 0; shift < 32; shift += 8) {
        float top = ((row0[x0] >> shift) & 0xff) * (1 - fx) + ((row0[x1] >> shift) & 0xff) * fx;
        float bottom = ((row1[x0] >> shift) & 0xff) * (1 - fx) + ((row1[x1] >> shift) & 0xff) * fx;
        result |= ((unsigned int) (top * (1 - fy) + bottom * fy + 0.5f) & 0xff) << shift;
    }
    return (jint) result;
}

static jlong handle_from_bitmap(JNIEnv *env, jobject bitmap) {
    return (jlong) (intptr_t) image_from_bitmap(env, bitmap);
}

JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_ctorBitmap(JNIEnv *env, jobject self, jobject bitmap) {
    return handle_from_bitmap(env, bitmap);
}

JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_ctorEncodedBuffer(JNIEnv *env, jobject self, jbyteArray bytes) {
    jclass cls = (*env)->FindClass(env, "android/graphics/BitmapFactory");
    jobject bitmap = (*env)->CallStaticObjectMethod(env, cls,
        (*env)->GetStaticMethodID(env, cls, "decodeByteArray", "([BII)Landroid/graphics/Bitmap;"),
        bytes, 0, (*env)->GetArrayLength(env, bytes));
    return (*env)->ExceptionCheck(env) ? 0 : handle_from_bitmap(env, bitmap);
}

/* The file is read here and decoded like an encoded buffer; a file that can't be read gives no image. */
JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_ctorPath(JNIEnv *env, jobject self, jstring path) {
    const char *file = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *in = fopen(file, "rb");
    (*env)->ReleaseStringUTFChars(env, path, file);
    if (!in) return 0;
    jbyteArray bytes = NULL;
    long length = fseek(in, 0, SEEK_END) == 0 ? ftell(in) : -1;
    void *data = length > 0 ? malloc(length) : NULL;
    if (data && fseek(in, 0, SEEK_SET) == 0 && fread(data, 1, length, in) == (size_t) length
        && (bytes = (*env)->NewByteArray(env, (jsize) length)))
        (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) length, data);
    free(data);
    fclose(in);
    return bytes ? Java_io_gallero_sdk_core_processor_ImageProcessor_ctorEncodedBuffer(env, self, bytes) : 0;
}

JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_ctorClone(JNIEnv *env, jobject self, jlong ptr) {
    const struct image *src = (struct image *) (intptr_t) ptr;
    struct image *img = image_new(src->width, src->height);
    if (img) memcpy(img->pixels, src->pixels, (size_t) src->width * src->height * sizeof(jint));
    return (jlong) (intptr_t) img;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_dtor(JNIEnv *env, jobject self, jlong ptr) {
    image_free((struct image *) (intptr_t) ptr);
}

JNIEXPORT jobject JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_processedImage(JNIEnv *env, jobject self, jlong ptr) {
    return image_to_bitmap(env, (struct image *) (intptr_t) ptr);
}

JNIEXPORT jbyteArray JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_encodedProcessedImage(JNIEnv *env, jobject self, jlong ptr, jstring extension) {
    const char *ext = (*env)->GetStringUTFChars(env, extension, NULL);
    jbyteArray result = image_encode(env, (struct image *) (intptr_t) ptr, ext);
    (*env)->ReleaseStringUTFChars(env, extension, ext);
    return result;
}

JNIEXPORT jboolean JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_saveProcessedImage(JNIEnv *env, jobject self, jlong ptr, jstring path) {
    const char *file = (*env)->GetStringUTFChars(env, path, NULL);
    jbyteArray bytes = image_encode(env, (struct image *) (intptr_t) ptr, file);
    jboolean ok = JNI_FALSE;
    FILE *out = bytes ? fopen(file, "wb") : NULL;
    if (out) {
        jsize length = (*env)->GetArrayLength(env, bytes);
        jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
        ok = fwrite(data, 1, length, out) == (size_t) length;
        (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
        ok = fclose(out) == 0 && ok;
    }
    (*env)->ReleaseStringUTFChars(env, path, file);
    return ok;
}

/* rotation: the ordinal of ImageRotation (none, 90 clockwise, 180, 90 counterclockwise). */
JNIEXPORT void JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_rotate(JNIEnv *env, jobject self, jlong ptr, jobject rotation) {
    struct image *src = (struct image *) (intptr_t) ptr;
    jint turn = (*env)->CallIntMethod(env, rotation,
        (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Enum"), "ordinal", "()I"));
    if ((*env)->ExceptionCheck(env) || turn <= 0 || turn > 3) return;
    jint w = src->width, h = src->height;
    struct image *dst = turn == 2 ? image_new(w, h) : image_new(h, w);
    if (!dst) return;
    for (jint y = 0; y < dst->height; y++)
        for (jint x = 0; x < dst->width; x++) {
            jint sx = turn == 1 ? y : turn == 2 ? w - 1 - x : w - 1 - y;
            jint sy = turn == 1 ? h - 1 - x : turn == 2 ? h - 1 - y : x;
            dst->pixels[(size_t) y * dst->width + x] = src->pixels[(size_t) sy * w + sx];
        }
    image_replace(src, dst);
}

/* Scales the image down so that its longer side is maxSize; a smaller image stays as it is. */
JNIEXPORT void JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_resize(JNIEnv *env, jobject self, jlong ptr, jint max_size) {
    struct image *src = (struct image *) (intptr_t) ptr;
    jint longer = src->width > src->height ? src->width : src->height;
    if (max_size <= 0 || longer <= max_size) return;
    float scale = (float) max_size / longer;
    jint w = (jint) (src->width * scale + 0.5f), h = (jint) (src->height * scale + 0.5f);
    struct image *dst = image_new(w > 0 ? w : 1, h > 0 ? h : 1);
    if (!dst) return;
    for (jint y = 0; y < dst->height; y++)
        for (jint x = 0; x < dst->width; x++)
            dst->pixels[(size_t) y * dst->width + x] = image_sample(src, (x + 0.5f) / scale - 0.5f, (y + 0.5f) / scale - 0.5f);
    image_replace(src, dst);
}

/*
 * Cuts out the quadrilateral given by four points (relative coordinates, 0..1, in any order) and
 * straightens it into a rectangle as long and wide as the quadrilateral's longer opposite sides.
 */
JNIEXPORT void JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_crop(JNIEnv *env, jobject self, jlong ptr, jobject polygon) {
    struct image *src = (struct image *) (intptr_t) ptr;
    jclass list_cls = (*env)->FindClass(env, "java/util/List");
    if ((*env)->CallIntMethod(env, polygon, (*env)->GetMethodID(env, list_cls, "size", "()I")) != 4) return;
    jmethodID get = (*env)->GetMethodID(env, list_cls, "get", "(I)Ljava/lang/Object;");
    jclass point_cls = (*env)->FindClass(env, "android/graphics/PointF");
    jfieldID fx = (*env)->GetFieldID(env, point_cls, "x", "F"), fy = (*env)->GetFieldID(env, point_cls, "y", "F");
    float px[4], py[4], angle[4], cx = 0, cy = 0;
    for (int i = 0; i < 4; i++) {
        jobject point = (*env)->CallObjectMethod(env, polygon, get, i);
        if ((*env)->ExceptionCheck(env) || !point) return;
        px[i] = (*env)->GetFloatField(env, point, fx) * src->width;
        py[i] = (*env)->GetFloatField(env, point, fy) * src->height;
        cx += px[i] / 4;
        cy += py[i] / 4;
    }
    /* Order the corners top-left, top-right, bottom-right, bottom-left by their angle around the centre. */
    for (int i = 0; i < 4; i++) angle[i] = atan2f(py[i] - cy, px[i] - cx);
    for (int i = 1; i < 4; i++)
        for (int j = i; j > 0 && angle[j] < angle[j - 1]; j--) {
            float t;
            t = angle[j]; angle[j] = angle[j - 1]; angle[j - 1] = t;
            t = px[j]; px[j] = px[j - 1]; px[j - 1] = t;
            t = py[j]; py[j] = py[j - 1]; py[j - 1] = t;
        }
    float top = hypotf(px[1] - px[0], py[1] - py[0]), bottom = hypotf(px[2] - px[3], py[2] - py[3]);
    float left = hypotf(px[3] - px[0], py[3] - py[0]), right = hypotf(px[2] - px[1], py[2] - py[1]);
    jint w = (jint) ((top > bottom ? top : bottom) + 0.5f), h = (jint) ((left > right ? left : right) + 0.5f);
    if (w < 1 || h < 1) return;
    /* The projective map of the unit square onto the corners (square-to-quadrilateral). */
    float dx1 = px[1] - px[2], dx2 = px[3] - px[2], dx3 = px[0] - px[1] + px[2] - px[3];
    float dy1 = py[1] - py[2], dy2 = py[3] - py[2], dy3 = py[0] - py[1] + py[2] - py[3];
    float g = 0, k = 0, den = dx1 * dy2 - dx2 * dy1;
    if ((dx3 != 0 || dy3 != 0) && den != 0) {
        g = (dx3 * dy2 - dx2 * dy3) / den;
        k = (dx1 * dy3 - dx3 * dy1) / den;
    }
    float a = px[1] - px[0] + g * px[1], b = px[3] - px[0] + k * px[3], c = px[0];
    float d = py[1] - py[0] + g * py[1], e = py[3] - py[0] + k * py[3], f = py[0];
    struct image *dst = image_new(w, h);
    if (!dst) return;
    for (jint y = 0; y < h; y++)
        for (jint x = 0; x < w; x++) {
            float u = (x + 0.5f) / w, v = (y + 0.5f) / h, q = g * u + k * v + 1;
            dst->pixels[(size_t) y * w + x] = image_sample(src, (a * u + b * v + c) / q - 0.5f, (d * u + e * v + f) / q - 0.5f);
        }
    image_replace(src, dst);
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_setDefaultJpegQuality(JNIEnv *env, jclass cls, jint quality) {
    default_jpeg_quality = quality;
}

JNIEXPORT jint JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_getDefaultJpegQuality(JNIEnv *env, jclass cls) {
    return default_jpeg_quality;
}
