/*
 * Builds the object graph that fills an InboxViewerViewModel's repository and application delegate
 * fields. The Builder takes the foundation component, the Application and the ApplicationDelegate,
 * and it refuses null in each setter. build() requires all three before it creates
 * InboxViewerComponentImpl. That implementation sets up one memoized ApiService provider at
 * construction. Each inject call then wraps a new NetworkDataProvider in a new
 * InboxViewerRepository and passes along the ApplicationDelegate given to the builder.
 */
package de.torrotia.myhealth.inbox.viewer.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.inbox.viewer.data.endpoint.ApiService;
import de.torrotia.myhealth.inbox.viewer.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.inbox.viewer.data.repository.InboxViewerRepository;
import de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel;
import de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerInboxViewerComponent {
  private DaggerInboxViewerComponent() {
  }

  /**
   * Returns a fresh Builder per call; builders do not share inputs.
   */
  public static InboxViewerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements InboxViewerComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    private ApplicationDelegate applicationDelegate;

    @Override
    public Builder foundationComponent(FoundationComponent component) {
      this.foundationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public InboxViewerComponent build() {
      // Each check throws IllegalStateException naming the missing type, so build() cannot succeed
      // until every setter has been called at least once.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new InboxViewerComponentImpl(new InboxViewerModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class InboxViewerComponentImpl implements InboxViewerComponent {
    private final FoundationComponent foundationComponent;

    /**
     * The same instance goes to every view model this component injects.
     */
    private final ApplicationDelegate applicationDelegate;

    private final InboxViewerComponentImpl inboxViewerComponentImpl = this;

    private Provider<HukFoundation> getHukFoundationProvider;

    /**
     * With DoubleCheck, the first get() creates the ApiService and every later get() returns that
     * object for the life of this component.
     */
    private Provider<ApiService> provideApiServiceProvider;

    private InboxViewerComponentImpl(InboxViewerModule inboxViewerModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {
      this.foundationComponent = foundationComponentParam;
      this.applicationDelegate = applicationDelegateParam;
      initialize(inboxViewerModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam);

    }

    /**
     * Built anew per call, so two view models injected by one component get separate repositories
     * but share the ApiService.
     */
    private InboxViewerRepository inboxViewerRepository() {
      return new InboxViewerRepository(networkDataProvider());
    }

    private void initialize(final InboxViewerModule inboxViewerModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam,
        final ApplicationDelegate applicationDelegateParam) {
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // Depends on getHukFoundationProvider being assigned on the line before; running this line
      // first would hand the factory null.
      this.provideApiServiceProvider = DoubleCheck.provider(InboxViewerModule_ProvideApiServiceFactory.create(inboxViewerModuleParam, getHukFoundationProvider));
    }

    @Override
    public void inject(InboxViewerViewModel target) {
      injectInboxViewerViewModel(target);
    }

    private InboxViewerViewModel injectInboxViewerViewModel(InboxViewerViewModel instance) {
      InboxViewerViewModel_MembersInjector.injectRepository(instance, inboxViewerRepository());
      InboxViewerViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    private NetworkDataProvider networkDataProvider() {
      // checkNotNullFromComponent throws when the foundation component returns no request manager,
      // and that happens before the ApiService is requested.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get());
    }

    /**
     * Reads HukFoundation from the foundation component each time it is asked; the DoubleCheck
     * above limits this to one read for the ApiService.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
