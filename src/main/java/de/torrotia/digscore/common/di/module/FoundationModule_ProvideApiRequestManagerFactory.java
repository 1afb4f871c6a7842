/*
 * Supplies the ApiRequestManager by calling provideApiRequestManager on the stored
 * FoundationModule, with checkNotNullFromProvides turning a null result into a
 * NullPointerException. Each get() calls the module again. DaggerDigsCoreComponent wraps this
 * factory in DoubleCheck, so within a component the module is asked only once.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideApiRequestManagerFactory implements Factory<ApiRequestManager> {
  private final FoundationModule module;

  /**
   * The module is stored without a null check; a null one fails only on get().
   */
  public FoundationModule_ProvideApiRequestManagerFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public ApiRequestManager get() {
    return provideApiRequestManager(module);
  }

  public static FoundationModule_ProvideApiRequestManagerFactory create(FoundationModule module) {
    return new FoundationModule_ProvideApiRequestManagerFactory(module);
  }

  public static ApiRequestManager provideApiRequestManager(FoundationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestManager());
  }
}
