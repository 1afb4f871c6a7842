/*
 * Serves ImageProcessorBitmapBinarizer to Dagger, which needs no dependencies to build it:
 * create() returns one shared factory instance, and each get() builds a new binarizer through
 * newInstance().
 */
package io.gallero.sdk.intelligence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageProcessorBitmapBinarizer_Factory implements Factory<ImageProcessorBitmapBinarizer> {
  @Override
  public ImageProcessorBitmapBinarizer get() {
    return newInstance();
  }

  public static ImageProcessorBitmapBinarizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageProcessorBitmapBinarizer newInstance() {
    return new ImageProcessorBitmapBinarizer();
  }

  /**
   * The holder class makes the shared factory lazily, when create() first touches it, using the
   * JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final ImageProcessorBitmapBinarizer_Factory INSTANCE = new ImageProcessorBitmapBinarizer_Factory();
  }
}
