/*
 * Supplies RetrievePersonalDataUseCase objects. create returns one shared, stateless factory, and
 * each get call builds a fresh use case through newInstance, so callers never receive the same use
 * case twice.
 */
package de.torrotia.myhealth.profile.domain.usecase;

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
    "KotlinInternalInJava",
    "cast"
})
public final class RetrievePersonalDataUseCase_Factory implements Factory<RetrievePersonalDataUseCase> {
  @Override
  public RetrievePersonalDataUseCase get() {
    return newInstance();
  }

  public static RetrievePersonalDataUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrievePersonalDataUseCase newInstance() {
    return new RetrievePersonalDataUseCase();
  }

  // The holder class delays creating the shared factory until create is first called. JVM class
  // initialization makes that creation happen exactly once, even when several threads call create.
  private static final class InstanceHolder {
    private static final RetrievePersonalDataUseCase_Factory INSTANCE = new RetrievePersonalDataUseCase_Factory();
  }
}
