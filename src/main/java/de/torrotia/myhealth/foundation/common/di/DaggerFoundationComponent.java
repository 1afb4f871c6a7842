/*
 * Assembles the foundation object graph from an Application and a HukFoundation, both passed in
 * through a builder. builder returns a Builder that null-checks each value, and build refuses to
 * go on unless both were set. build then creates the component with a fresh FoundationModule. The
 * component wraps both inputs as constant providers and wraps each of seven module factories in
 * DoubleCheck, so each dependency is made at most once per component and reused after that. The
 * getters and inject(EndpointResolveCommand) all read from those cached providers.
 */
package de.torrotia.myhealth.foundation.common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;
import de.torrotia.foundation.modules.persistence.InternalStorageManager;
import de.torrotia.myhealth.foundation.presentation.command.EndpointResolveCommand;
import de.torrotia.myhealth.foundation.presentation.command.EndpointResolveCommand_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFoundationComponent {
  // The class cannot be instantiated; the static builder is the only way in.
  private DaggerFoundationComponent() {
  }

  public static FoundationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FoundationComponent.Builder {
    private Application application;

    private HukFoundation foundation;

    @Override
    public Builder application(Application application) {
      // Fails at once with a NullPointerException on null; a second call replaces the earlier
      // value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder foundation(HukFoundation foundation) {
      this.foundation = Preconditions.checkNotNull(foundation);
      return this;
    }

    @Override
    public FoundationComponent build() {
      // Both inputs are required. If either setter was never called, this throws an
      // IllegalStateException naming the missing type before any component is built.
      Preconditions.checkBuilderRequirement(foundation, HukFoundation.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build makes a new module and a new component, so objects cached in one component are
      // never shared with another.
      return new FoundationComponentImpl(new FoundationModule(), foundation, application);
    }
  }

  private static final class FoundationComponentImpl implements FoundationComponent {
    private final FoundationComponentImpl foundationComponentImpl = this;

    /**
     * Kept as a plain field so getHukFoundation can return it without going through a provider.
     */
    private final HukFoundation foundation;

    private Provider<HukFoundation> foundationProvider;

    private Provider<Application> applicationProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ApiRequestManager> provideApiRequestManagerProvider;

    private Provider<InternalStorageManager> provideInternalStorageManagerProvider;

    private Provider<ObjectMapper> provideObjectMapperProvider;

    private Provider<NetworkProfiler> provideNetworkProfilerProvider;

    private Provider<AppConfiguration> provideAppConfigurationProvider;

    private FoundationComponentImpl(FoundationModule foundationModuleParam,
        HukFoundation foundation, Application application) {
      this.foundation = foundation;

      // Every provider is assigned before the constructor returns, so the getters work as soon as
      // build hands back the component.
      initialize(foundationModuleParam, foundation, application);

    }

    private void initialize(final FoundationModule foundationModuleParam,
        final HukFoundation foundation, final Application application) {
      // InstanceFactory returns the same wrapped object on every get.
      this.foundationProvider = InstanceFactory.create(foundation);
      this.applicationProvider = InstanceFactory.create(application);
      // The two instance providers must be assigned first, because each create call stores the
      // provider reference it receives. DoubleCheck keeps the first result, guarded for concurrent
      // callers, so the module's SharedPreferences and Context methods run only once per
      // component.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(FoundationModule_ProvideSharedPreferencesFactory.create(foundationModuleParam, applicationProvider));
      this.provideApplicationContextProvider = DoubleCheck.provider(FoundationModule_ProvideApplicationContextFactory.create(foundationModuleParam, applicationProvider));
      // The remaining five bindings all derive from the HukFoundation provider, not the
      // Application.
      this.provideApiRequestManagerProvider = DoubleCheck.provider(FoundationModule_ProvideApiRequestManagerFactory.create(foundationModuleParam, foundationProvider));
      this.provideInternalStorageManagerProvider = DoubleCheck.provider(FoundationModule_ProvideInternalStorageManagerFactory.create(foundationModuleParam, foundationProvider));
      this.provideObjectMapperProvider = DoubleCheck.provider(FoundationModule_ProvideObjectMapperFactory.create(foundationModuleParam, foundationProvider));
      this.provideNetworkProfilerProvider = DoubleCheck.provider(FoundationModule_ProvideNetworkProfilerFactory.create(foundationModuleParam, foundationProvider));
      this.provideAppConfigurationProvider = DoubleCheck.provider(FoundationModule_ProvideAppConfigurationFactory.create(foundationModuleParam, foundationProvider));
    }

    @Override
    public Context getContext() {
      // The first call triggers the module method, and later calls return the cached Context; the
      // other provider-backed getters behave the same way.
      return provideApplicationContextProvider.get();
    }

    @Override
    public HukFoundation getHukFoundation() {
      // Returns the stored instance directly; it is the same object foundationProvider yields.
      return foundation;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public ApiRequestManager getApiRequestManager() {
      return provideApiRequestManagerProvider.get();
    }

    @Override
    public InternalStorageManager getInternalStorageManager() {
      return provideInternalStorageManagerProvider.get();
    }

    @Override
    public ObjectMapper getObjectMapper() {
      return provideObjectMapperProvider.get();
    }

    @Override
    public NetworkProfiler getNetworkProfiler() {
      return provideNetworkProfilerProvider.get();
    }

    @Override
    public AppConfiguration getAppConfiguration() {
      return provideAppConfigurationProvider.get();
    }

    @Override
    public void inject(EndpointResolveCommand command) {
      // Delegates to the private helper, which sets the field and returns the instance.
      injectEndpointResolveCommand(command);
    }

    private EndpointResolveCommand injectEndpointResolveCommand(EndpointResolveCommand instance) {
      // Only appConfiguration is set. It is the same cached AppConfiguration that
      // getAppConfiguration returns, so the command and other callers share one object.
      EndpointResolveCommand_MembersInjector.injectAppConfiguration(instance, provideAppConfigurationProvider.get());
      return instance;
    }
  }
}
