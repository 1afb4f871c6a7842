/*
 * Supplies AuthorizationPreprocessor objects, which need no dependencies, so one shared factory
 * serves every request.
 */
package de.torrotia.mobile.modules.authentication.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthorizationPreprocessor_Factory implements Factory<AuthorizationPreprocessor> {
  @Override
  public AuthorizationPreprocessor get() {
    return newInstance();
  }

  public static AuthorizationPreprocessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationPreprocessor newInstance() {
    return new AuthorizationPreprocessor();
  }

  /**
   * The JVM initializes this holder on first use of create, so INSTANCE is a single factory built
   * on demand. get still builds a new preprocessor on each call.
   */
  private static final class InstanceHolder {
    private static final AuthorizationPreprocessor_Factory INSTANCE = new AuthorizationPreprocessor_Factory();
  }
}
