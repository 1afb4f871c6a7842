/*
 * Builds the object graph for the tips feature: a caller gives an Application and a
 * FoundationComponent to the builder, calls build, then passes a SubmissionTipsCheckCommand or
 * TipsViewModel to inject. Nothing is cached. Each inject call creates a fresh TipsRepository from
 * a new TipsAssetProvider and a new TipsSharedPreferencesProvider, reading the ObjectMapper and
 * HukFoundation from the foundation component at that moment. Two targets injected from the same
 * component therefore hold different repository instances.
 */
package de.torrotia.myhealth.submission.tips.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.submission.tips.data.provider.TipsAssetProvider;
import de.torrotia.myhealth.submission.tips.data.provider.TipsSharedPreferencesProvider;
import de.torrotia.myhealth.submission.tips.data.repository.TipsRepository;
import de.torrotia.myhealth.submission.tips.presentation.command.SubmissionTipsCheckCommand;
import de.torrotia.myhealth.submission.tips.presentation.command.SubmissionTipsCheckCommand_MembersInjector;
import de.torrotia.myhealth.submission.tips.presentation.viewModel.TipsViewModel;
import de.torrotia.myhealth.submission.tips.presentation.viewModel.TipsViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerSubmissionTipsComponent {
  /**
   * The private constructor leaves builder() as the only way in.
   */
  private DaggerSubmissionTipsComponent() {
  }

  public static SubmissionTipsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SubmissionTipsComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here, not later during build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public SubmissionTipsComponent build() {
      // Throws IllegalStateException for the first unset value, checking application before
      // foundationComponent.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new SubmissionTipsComponentImpl(foundationComponent, application);
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }
  }

  private static final class SubmissionTipsComponentImpl implements SubmissionTipsComponent {
    private final FoundationComponent foundationComponent;

    private final Application application;

    private final SubmissionTipsComponentImpl submissionTipsComponentImpl = this;

    private SubmissionTipsComponentImpl(FoundationComponent foundationComponentParam,
        Application applicationParam) {
      this.application = applicationParam;
      this.foundationComponent = foundationComponentParam;
    }

    private TipsRepository tipsRepository() {
      // Called once per injection, so a repository is never shared between targets.
      return new TipsRepository(tipsAssetProvider(), tipsSharedPreferencesProvider());
    }

    private TipsAssetProvider tipsAssetProvider() {
      // checkNotNullFromComponent throws NullPointerException if the foundation component returns
      // a null ObjectMapper, so a bad dependency fails at injection time.
      return new TipsAssetProvider(application, Preconditions.checkNotNullFromComponent(foundationComponent.getObjectMapper()));
    }

    private TipsSharedPreferencesProvider tipsSharedPreferencesProvider() {
      return new TipsSharedPreferencesProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
    }

    private SubmissionTipsCheckCommand injectSubmissionTipsCheckCommand(
        SubmissionTipsCheckCommand instance) {
      // Assigns the repository field of an object that already exists; this fills fields and never
      // constructs the command.
      SubmissionTipsCheckCommand_MembersInjector.injectRepository(instance, tipsRepository());
      return instance;
    }

    private TipsViewModel injectTipsViewModel(TipsViewModel instance) {
      TipsViewModel_MembersInjector.injectRepository(instance, tipsRepository());
      return instance;
    }

    @Override
    public void inject(SubmissionTipsCheckCommand command) {
      injectSubmissionTipsCheckCommand(command);
    }

    @Override
    public void inject(TipsViewModel viewModel) {
      injectTipsViewModel(viewModel);
    }
  }
}
