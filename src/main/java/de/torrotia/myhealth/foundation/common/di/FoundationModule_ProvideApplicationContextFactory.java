/*
 * Adapts FoundationModule.provideApplicationContext into a provider of Context. get resolves the
 * Application from the stored provider and hands it, with the module, to the static helper, which
 * calls the module and refuses a null result. DaggerFoundationComponent memoizes this factory, so
 * getContext returns one object per component.
 */
package de.torrotia.myhealth.foundation.common.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoundationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final FoundationModule module;

  private final Provider<Application> applicationProvider;

  public FoundationModule_ProvideApplicationContextFactory(FoundationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    // The Application provider is read lazily, on each get.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Produces a new module call per invocation; no value is kept here.
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static FoundationModule_ProvideApplicationContextFactory create(FoundationModule module,
      Provider<Application> applicationProvider) {
    return new FoundationModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideApplicationContext(FoundationModule instance,
      Application application) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(application));
  }
}
