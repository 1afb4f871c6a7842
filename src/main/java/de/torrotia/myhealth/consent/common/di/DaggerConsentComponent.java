/*
 * Builds the consent dependency graph and injects use cases into the three consent commands. A
 * caller gets a Builder from builder(), supplies the application, its delegate and a
 * FoundationComponent, then calls build, which creates a ConsentModule and a ConsentComponentImpl.
 * That impl wires its providers once in initialize. Foundation objects come through adapters that
 * call FoundationComponent, and the API service, remote data provider and repository are memoized
 * with DoubleCheck, so one instance of each lives per component. Each inject call creates fresh
 * use cases around that shared repository and stores them in the command's fields.
 */
package de.torrotia.myhealth.consent.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.consent.data.endpoint.ConsentApiService;
import de.torrotia.myhealth.consent.data.provider.AwsRemoteDataProvider;
import de.torrotia.myhealth.consent.data.provider.AwsRemoteDataProvider_Factory;
import de.torrotia.myhealth.consent.data.provider.CacheDataProvider_Factory;
import de.torrotia.myhealth.consent.data.provider.RemoteDataProvider;
import de.torrotia.myhealth.consent.data.repository.ConsentRepositoryImpl;
import de.torrotia.myhealth.consent.data.repository.ConsentRepositoryImpl_Factory;
import de.torrotia.myhealth.consent.domain.repository.ConsentRepository;
import de.torrotia.myhealth.consent.domain.usecase.ConsentCacheRetrieveUseCase;
import de.torrotia.myhealth.consent.domain.usecase.ConsentDeleteCacheUseCase;
import de.torrotia.myhealth.consent.domain.usecase.ConsentRetrieveUseCase;
import de.torrotia.myhealth.consent.domain.usecase.ConsentUpdateUseCase;
import de.torrotia.myhealth.consent.presentation.command.ConsentCacheCommand;
import de.torrotia.myhealth.consent.presentation.command.ConsentCacheCommand_MembersInjector;
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand;
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand_MembersInjector;
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand;
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

@DaggerGenerated
public final class DaggerConsentComponent {
  private DaggerConsentComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so builders never share set values.
   */
  public static ConsentComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConsentComponent.Builder {
    private Application application;

    private ApplicationDelegate applicationDelegate;

    private FoundationComponent foundationComponent;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException, before build is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public ConsentComponent build() {
      // Each checkBuilderRequirement throws IllegalStateException naming the class if that setter
      // was never called, so all three setters are required.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new ConsentModule per build means every built component owns its own memoized
      // singletons, and two components never share a repository.
      return new ConsentComponentImpl(new ConsentModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class ConsentComponentImpl implements ConsentComponent {
    private final ConsentComponentImpl consentComponentImpl = this;

    private Provider<ApplicationDelegate> applicationDelegateProvider;

    private Provider<ApiRequestManager> getApiRequestManagerProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ConsentApiService> provideConsentApiServiceProvider;

    private Provider<AwsRemoteDataProvider> awsRemoteDataProvider;

    private Provider<RemoteDataProvider> provideConsentRemoteDataProvider;

    private Provider<ConsentRepositoryImpl> consentRepositoryImplProvider;

    private Provider<ConsentRepository> provideConsentRepositoryProvider;

    private ConsentComponentImpl(ConsentModule consentModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {

      initialize(consentModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam);
    }

    /**
     * Each call creates a new use case, but all four use-case methods read the same memoized
     * repository, so they share its state.
     */
    private ConsentCacheRetrieveUseCase consentCacheRetrieveUseCase() {
      return new ConsentCacheRetrieveUseCase(provideConsentRepositoryProvider.get());
    }

    private ConsentDeleteCacheUseCase consentDeleteCacheUseCase() {
      return new ConsentDeleteCacheUseCase(provideConsentRepositoryProvider.get());
    }

    private ConsentRetrieveUseCase consentRetrieveUseCase() {
      return new ConsentRetrieveUseCase(provideConsentRepositoryProvider.get());
    }

    private ConsentUpdateUseCase consentUpdateUseCase() {
      return new ConsentUpdateUseCase(provideConsentRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConsentModule consentModuleParam,
        final FoundationComponent foundationComponentParam,
        final Application applicationParam, final ApplicationDelegate applicationDelegateParam) {
      // Order matters here: each provider must be assigned before a later line passes it to a
      // factory. For example, the request manager here and the API service on the next line both
      // feed AwsRemoteDataProvider_Factory below.
      this.getApiRequestManagerProvider = new GetApiRequestManagerProvider(foundationComponentParam);
      // The HukFoundation adapter is assigned inline and fed to the API service factory.
      // DoubleCheck creates the service once on the first get and then reuses it.
      this.provideConsentApiServiceProvider = DoubleCheck.provider(ConsentModule_ProvideConsentApiServiceFactory.create(consentModuleParam, getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam)));
      // Always returns the one delegate given to the builder. The raw Factory cast is what the
      // unchecked suppression covers.
      this.applicationDelegateProvider = ((Factory) (InstanceFactory.create(applicationDelegateParam)));
      // The AWS provider is not memoized itself, but it is only reached through the
      // DoubleCheck-wrapped remote provider, so one AwsRemoteDataProvider backs the component.
      this.provideConsentRemoteDataProvider = DoubleCheck.provider(ConsentModule_ProvideConsentRemoteDataProviderFactory.create(consentModuleParam, awsRemoteDataProvider = AwsRemoteDataProvider_Factory.create(getApiRequestManagerProvider, provideConsentApiServiceProvider, ((Factory) applicationDelegateProvider))));
      this.consentRepositoryImplProvider = ConsentRepositoryImpl_Factory.create(CacheDataProvider_Factory.create(), provideConsentRemoteDataProvider);
      // Memoizing here is what gives every use case the same repository instance, even though the
      // implementation provider above is not memoized.
      this.provideConsentRepositoryProvider = DoubleCheck.provider(ConsentModule_ProvideConsentRepositoryFactory.create(consentModuleParam, this.consentRepositoryImplProvider));
    }

    /**
     * The retrieve and delete use cases are separate objects over one repository. The instance is
     * returned for chaining, though inject ignores it.
     */
    private ConsentCacheCommand injectConsentCacheCommand(ConsentCacheCommand instance) {
      ConsentCacheCommand_MembersInjector.injectRetrieveUseCase(instance, consentCacheRetrieveUseCase());
      ConsentCacheCommand_MembersInjector.injectDeleteUseCase(instance, consentDeleteCacheUseCase());
      return instance;
    }

    private ConsentRetrieveCommand injectConsentRetrieveCommand(ConsentRetrieveCommand instance) {
      ConsentRetrieveCommand_MembersInjector.injectUseCase(instance, consentRetrieveUseCase());
      return instance;
    }

    private ConsentUpdateCommand injectConsentUpdateCommand(ConsentUpdateCommand instance) {
      ConsentUpdateCommand_MembersInjector.injectUseCase(instance, consentUpdateUseCase());
      return instance;
    }

    /**
     * These are the public injection entry points. Each call writes fresh use cases into the
     * command's fields, replacing any set earlier.
     */
    @Override
    public void inject(ConsentCacheCommand command) {
      injectConsentCacheCommand(command);
    }

    @Override
    public void inject(ConsentRetrieveCommand command) {
      injectConsentRetrieveCommand(command);
    }

    @Override
    public void inject(ConsentUpdateCommand command) {
      injectConsentUpdateCommand(command);
    }

    /**
     * Adapts the FoundationComponent getter to a Provider. It calls the getter on every get and
     * caches nothing.
     */
    private static final class GetApiRequestManagerProvider implements Provider<ApiRequestManager> {
      private final FoundationComponent foundationComponent;

      GetApiRequestManagerProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public ApiRequestManager get() {
        // checkNotNullFromComponent throws NullPointerException if the foundation component
        // returns null.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager());
      }
    }

    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // Follows the same null rule as the request manager adapter: a null foundation fails here
        // with NullPointerException.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
