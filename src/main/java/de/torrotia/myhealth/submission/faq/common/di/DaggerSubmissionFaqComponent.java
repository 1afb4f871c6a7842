/*
 * Assembles the object graph for the submission FAQ view model. A caller obtains the builder and
 * must supply the Application, the FoundationComponent and the ApplicationDelegate; build then
 * creates the component with a fresh SubmissionFaqModule. The component's only public operation,
 * inject, gives a SubmissionFaqViewModel a new FaqRepository. That repository combines a
 * NetworkDataProvider with a cached FAQ list provider, and the NetworkDataProvider is built from
 * the foundation's API request manager, a cached ApiService and the delegate. The ApiService and
 * the cache provider are created at most once per component, while the repository and network
 * provider are built anew for each injection.
 */
package de.torrotia.myhealth.submission.faq.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.faq.data.endpoint.ApiService;
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup;
import de.torrotia.myhealth.submission.faq.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.submission.faq.data.repository.FaqRepository;
import de.torrotia.myhealth.submission.faq.presentation.viewModel.SubmissionFaqViewModel;
import de.torrotia.myhealth.submission.faq.presentation.viewModel.SubmissionFaqViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerSubmissionFaqComponent {
  private DaggerSubmissionFaqComponent() {
  }

  public static SubmissionFaqComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SubmissionFaqComponent.Builder {
    private Application application;

    private FoundationComponent foundationComponent;

    private ApplicationDelegate applicationDelegate;

    @Override
    public Builder application(Application application) {
      // Each setter rejects null at once with a NullPointerException, so a bad value fails at the
      // call that passed it rather than later.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public SubmissionFaqComponent build() {
      // build throws IllegalStateException naming the type of any value that was never set. The
      // checks run in this order, so application is reported first when several values are
      // missing.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      // A new SubmissionFaqModule is created per build, so each component has its own module and
      // its own cached ApiService and cache provider.
      return new SubmissionFaqComponentImpl(new SubmissionFaqModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class SubmissionFaqComponentImpl implements SubmissionFaqComponent {
    private final ApplicationDelegate applicationDelegate;

    private final FoundationComponent foundationComponent;

    private final SubmissionFaqComponentImpl submissionFaqComponentImpl = this;

    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<ListCacheDataProvider<FaqGroup>> provideCacheDataProvider;

    private SubmissionFaqComponentImpl(SubmissionFaqModule submissionFaqModule,
        FoundationComponent foundationComponent, Application application,
        ApplicationDelegate applicationDelegate) {

      // The delegate and foundation component are kept in fields because networkDataProvider reads
      // them on every injection, long after the constructor has returned.
      this.foundationComponent = foundationComponent;
      this.applicationDelegate = applicationDelegate;
      initialize(submissionFaqModule, foundationComponent, application, applicationDelegate);

    }

    /**
     * Builds a new repository on every call. Only the cache provider passed in is shared across
     * calls, because it comes from the DoubleCheck-wrapped Provider.
     */
    private FaqRepository faqRepository() {
      return new FaqRepository(networkDataProvider(), provideCacheDataProvider.get());
    }

    private void initialize(final SubmissionFaqModule submissionFaqModule,
        final FoundationComponent foundationComponent, final Application application,
        final ApplicationDelegate applicationDelegate) {
      // The foundation lookup is not cached; each get asks the FoundationComponent again.
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponent);
      // DoubleCheck makes the ApiService lazy and memoised. The module method runs on the first
      // get only, and later gets, including those from other threads, return the same object.
      this.provideApiServiceProvider = DoubleCheck.provider(SubmissionFaqModule_ProvideApiServiceFactory.create(submissionFaqModule, getHukFoundationProvider));
      this.provideCacheDataProvider = DoubleCheck.provider(SubmissionFaqModule_ProvideCacheDataProviderFactory.create(submissionFaqModule));
    }

    private SubmissionFaqViewModel injectSubmissionFaqViewModel(SubmissionFaqViewModel instance) {
      SubmissionFaqViewModel_MembersInjector.injectRepository(instance, faqRepository());
      return instance;
    }

    private NetworkDataProvider networkDataProvider() {
      // The API request manager is fetched from the foundation component on each call. If it is
      // null, checkNotNullFromComponent throws a NullPointerException instead of passing it on.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get(), applicationDelegate);
    }

    @Override
    public void inject(SubmissionFaqViewModel submissionFaqViewModel) {
      injectSubmissionFaqViewModel(submissionFaqViewModel);
    }

    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // A null HukFoundation fails here with a NullPointerException, so the problem surfaces
        // when the ApiService is first built.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
