/*
 * Supplies AccessTokenMapper objects through Dagger's Factory interface. The mapper needs no
 * dependencies, so create() returns one shared factory object, and each get() call goes through
 * newInstance to build a new mapper.
 */
package de.torrotia.ciamkit.domain.usecases.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenMapper_Factory implements Factory<AccessTokenMapper> {
  @Override
  public AccessTokenMapper get() {
    return newInstance();
  }

  public static AccessTokenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessTokenMapper newInstance() {
    return new AccessTokenMapper();
  }

  /**
   * The nested class is initialized only on first access, so INSTANCE is built when create() is
   * first called.
   */
  private static final class InstanceHolder {
    private static final AccessTokenMapper_Factory INSTANCE = new AccessTokenMapper_Factory();
  }
}
