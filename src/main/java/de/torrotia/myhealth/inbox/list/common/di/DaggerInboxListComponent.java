/*
 * Builds the object graph that fills an InboxListViewModel's repository and application fields. A
 * caller gets a Builder from builder() and supplies the foundation component, the Application and
 * the ApplicationDelegate. build() checks that all three were given before it creates
 * InboxListComponentImpl. That implementation sets up one memoized ApiService provider when it is
 * constructed. Each inject call then builds a fresh InboxRepository from a new NetworkDataProvider
 * and PreferenceDataProvider, reading the request manager and shared preferences from the
 * foundation component at that moment.
 */
package de.torrotia.myhealth.inbox.list.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.inbox.list.data.endpoint.ApiService;
import de.torrotia.myhealth.inbox.list.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.inbox.list.data.provider.PreferenceDataProvider;
import de.torrotia.myhealth.inbox.list.data.repository.InboxRepository;
import de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel;
import de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerInboxListComponent {
  private DaggerInboxListComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate components built from it share no inputs.
   */
  public static InboxListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once, and calling a setter again replaces the earlier value.
   */
  private static final class Builder implements InboxListComponent.Builder {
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
    public InboxListComponent build() {
      // Each check throws IllegalStateException naming the type if its setter was never called, so
      // a half-filled component cannot be created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new InboxListComponentImpl(new InboxListModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class InboxListComponentImpl implements InboxListComponent {
    private final FoundationComponent foundationComponent;

    private final Application application;

    private final InboxListComponentImpl inboxListComponentImpl = this;

    private Provider<HukFoundation> getHukFoundationProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() calls the module and every later get() on this
     * component returns that same ApiService.
     */
    private Provider<ApiService> provideApiServiceProvider;

    private InboxListComponentImpl(InboxListModule inboxListModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {
      this.foundationComponent = foundationComponentParam;
      this.application = applicationParam;
      initialize(inboxListModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam);

    }

    /**
     * Not cached: every call yields a new repository with new data providers, though the
     * ApiService inside them is the shared one.
     */
    private InboxRepository inboxRepository() {
      return new InboxRepository(networkDataProvider(), preferenceDataProvider());
    }

    private void initialize(final InboxListModule inboxListModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam,
        final ApplicationDelegate applicationDelegateParam) {
      // Must be assigned before the next line, because the ApiService factory keeps this reference
      // and only reads HukFoundation from it on its first get().
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      this.provideApiServiceProvider = DoubleCheck.provider(InboxListModule_ProvideApiServiceFactory.create(inboxListModuleParam, getHukFoundationProvider));
    }

    @Override
    public void inject(InboxListViewModel target) {
      injectInboxListViewModel(target);
    }

    private InboxListViewModel injectInboxListViewModel(InboxListViewModel instance) {
      // The repository is built before either field is written, so a null request manager or null
      // preferences makes the call throw with the view model left untouched.
      InboxListViewModel_MembersInjector.injectRepository(instance, inboxRepository());
      InboxListViewModel_MembersInjector.injectApplication(instance, application);
      return instance;
    }

    private NetworkDataProvider networkDataProvider() {
      // Arguments run left to right: the request manager is checked first, then the first call
      // triggers the one-time ApiService creation.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get());
    }

    private PreferenceDataProvider preferenceDataProvider() {
      return new PreferenceDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getSharedPreferences()));
    }

    /**
     * Adapts the foundation component to a Provider, asking it for HukFoundation on each get()
     * rather than once.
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
