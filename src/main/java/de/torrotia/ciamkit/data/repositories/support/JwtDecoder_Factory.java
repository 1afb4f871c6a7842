/*
 * Supplies JwtDecoder objects for dependency injection: get delegates to newInstance, so each call
 * builds a new decoder, while create returns one shared factory.
 */
package de.torrotia.ciamkit.data.repositories.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JwtDecoder_Factory implements Factory<JwtDecoder> {
  @Override
  public JwtDecoder get() {
    return newInstance();
  }

  public static JwtDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtDecoder newInstance() {
    return new JwtDecoder();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create touches InstanceHolder, so JVM class initialization makes it
     * both lazy and single.
     */
    private static final JwtDecoder_Factory INSTANCE = new JwtDecoder_Factory();
  }
}
