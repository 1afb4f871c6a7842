/*
 * Exposes the module's provideMemoryCacheBillSubmissionProvider as a Factory whose only dependency
 * is the module itself. get delegates to the static method, which calls the module on each
 * invocation and fails on a null return. The component wraps this factory in DoubleCheck, so every
 * repository it builds shares one memory cache.
 */
package de.torrotia.commons.billmanagement.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.commons.billmanagement.data.provider.MemoryCacheBillSubmissionProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillManagementModule_ProvideMemoryCacheBillSubmissionProviderFactory implements Factory<MemoryCacheBillSubmissionProvider> {
  // The module whose method is called; the component passes in the one it creates in build.
  private final BillManagementModule module;

  public BillManagementModule_ProvideMemoryCacheBillSubmissionProviderFactory(
      BillManagementModule module) {
    this.module = module;
  }

  @Override
  public MemoryCacheBillSubmissionProvider get() {
    return provideMemoryCacheBillSubmissionProvider(module);
  }

  public static BillManagementModule_ProvideMemoryCacheBillSubmissionProviderFactory create(
      BillManagementModule module) {
    return new BillManagementModule_ProvideMemoryCacheBillSubmissionProviderFactory(module);
  }

  public static MemoryCacheBillSubmissionProvider provideMemoryCacheBillSubmissionProvider(
      BillManagementModule module) {
    // Throws if the module returns null, instead of handing null to the repositories.
    return Preconditions.checkNotNullFromProvides(module.provideMemoryCacheBillSubmissionProvider());
  }
}
