/*
 * Builds and wires the user component. Builder collects a FoundationComponent and an Application,
 * and build() rejects a missing one before creating UserComponentImpl. The implementation holds
 * memoized providers for the user cache provider and the API service, and the latter is fed by a
 * provider that fetches the foundation object from FoundationComponent on demand. Each inject call
 * builds a fresh UserRepository from the shared cache provider and a fresh NetworkDataProvider,
 * then stores it in the command's repository field.
 */
package de.torrotia.myhealth.user.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.user.data.endpoint.UserApiService;
import de.torrotia.myhealth.user.data.model.User;
import de.torrotia.myhealth.user.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.user.data.repository.UserRepository;
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand;
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand_MembersInjector;
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand;
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand_MembersInjector;

@DaggerGenerated
public final class DaggerUserComponent {
  private DaggerUserComponent() {
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements UserComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      // Rejects null at once, so a null argument fails in this setter rather than later in
      // build().
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws if either setter was never called; application is checked first, so when both are
      // missing the error names Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new UserModule is created for each built component, so objects memoized below live per
      // component instance, not per process.
      return new UserComponentImpl(new UserModule(), foundationComponent, application);
    }
  }

  private static final class UserComponentImpl implements UserComponent {
    private final FoundationComponent foundationComponent;

    private final UserComponentImpl userComponentImpl = this;

    private Provider<ItemCacheDataProvider<User>> provideCacheDataProvider;

    private Provider<UserApiService> provideApiServiceProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private UserComponentImpl(UserModule userModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam) {
      this.foundationComponent = foundationComponentParam;
      initialize(userModuleParam, foundationComponentParam, applicationParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserModule userModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam) {
      // DoubleCheck memoizes: the first get() calls the module method, and later calls return that
      // same cache provider for this component's lifetime.
      this.provideCacheDataProvider = DoubleCheck.provider(UserModule_ProvideCacheDataProviderFactory.create(userModuleParam));
      // Must be assigned before the next line, which captures this provider into the API service
      // factory.
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // Also memoized, so the foundation object is fetched from FoundationComponent at most once,
      // on the first API service request.
      this.provideApiServiceProvider = DoubleCheck.provider(UserModule_ProvideApiServiceFactory.create(userModuleParam, getHukFoundationProvider));
    }

    @Override
    public void inject(UserCacheCommand command) {
      injectUserCacheCommand(command);
    }

    @Override
    public void inject(UserRetrieveCommand command) {
      injectUserRetrieveCommand(command);
    }

    private UserCacheCommand injectUserCacheCommand(UserCacheCommand instance) {
      UserCacheCommand_MembersInjector.injectRepository(instance, userRepository());
      return instance;
    }

    private UserRetrieveCommand injectUserRetrieveCommand(UserRetrieveCommand instance) {
      UserRetrieveCommand_MembersInjector.injectRepository(instance, userRepository());
      return instance;
    }

    private NetworkDataProvider networkDataProvider() {
      // Not memoized: each call creates a new NetworkDataProvider but reuses the single memoized
      // UserApiService; a null ApiRequestManager from the component throws here.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get());
    }

    private UserRepository userRepository() {
      // Every call gives a new repository, so two injected commands never share one, though both
      // share the same cache provider.
      return new UserRepository(provideCacheDataProvider.get(), networkDataProvider());
    }

    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // Asks FoundationComponent on every call and throws if it returns null; caching comes only
        // from the DoubleCheck that wraps its consumer.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
