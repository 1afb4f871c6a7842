/*
 * Supplies ResponseErrorMapper objects for dependency injection; the factory holds no state, so
 * create hands out one shared copy, yet get still builds a new mapper on each call by way of
 * newInstance.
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
public final class ResponseErrorMapper_Factory implements Factory<ResponseErrorMapper> {
  @Override
  public ResponseErrorMapper get() {
    return newInstance();
  }

  public static ResponseErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseErrorMapper newInstance() {
    return new ResponseErrorMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first call to create, through class initialization of this holder.
     */
    private static final ResponseErrorMapper_Factory INSTANCE = new ResponseErrorMapper_Factory();
  }
}
