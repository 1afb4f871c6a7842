/*
 * Dagger Factory that builds a CodeVerifierDto with its no-argument constructor. It needs no
 * dependencies, so create() hands every caller one shared factory object.
 */
package de.torrotia.ciamkit.data.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeVerifierDto_Factory implements Factory<CodeVerifierDto> {
  @Override
  public CodeVerifierDto get() {
    return newInstance();
  }

  public static CodeVerifierDto_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CodeVerifierDto newInstance() {
    return new CodeVerifierDto();
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the shared
   * factory is made lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final CodeVerifierDto_Factory INSTANCE = new CodeVerifierDto_Factory();
  }
}
