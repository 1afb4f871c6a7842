/*
 * Turns FoundationModule.provideApplicationDelegate into a provider. get resolves the Application,
 * not the HukFoundation, and passes it with the stored module to the static helper. The helper
 * calls the module and rejects null. Like the other factories, it keeps no value between calls.
 */
package de.torrotia.myhealth.foundation.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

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
public final class FoundationModule_ProvideApplicationDelegateFactory implements Factory<ApplicationDelegate> {
  private final FoundationModule module;

  private final Provider<Application> applicationProvider;

  public FoundationModule_ProvideApplicationDelegateFactory(FoundationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    // Both references are fixed at construction; the Application itself is resolved only when get
    // runs.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationDelegate get() {
    // Each call resolves the Application and calls the module again, so repeated calls can yield
    // distinct delegates unless the module returns a shared one.
    return provideApplicationDelegate(module, applicationProvider.get());
  }

  public static FoundationModule_ProvideApplicationDelegateFactory create(FoundationModule module,
      Provider<Application> applicationProvider) {
    return new FoundationModule_ProvideApplicationDelegateFactory(module, applicationProvider);
  }

  // Usable without any provider when an Application is already at hand.
  public static ApplicationDelegate provideApplicationDelegate(FoundationModule instance,
      Application application) {
    // Guards against a null delegate by throwing a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationDelegate(application));
  }
}
