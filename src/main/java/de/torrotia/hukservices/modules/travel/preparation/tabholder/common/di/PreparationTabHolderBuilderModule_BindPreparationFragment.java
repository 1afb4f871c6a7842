package de.torrotia.hukservices.modules.travel.preparation.tabholder.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationFragment;

@Module(
    subcomponents = PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent.class
)
public abstract class PreparationTabHolderBuilderModule_BindPreparationFragment {
  private PreparationTabHolderBuilderModule_BindPreparationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PreparationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreparationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PreparationFragmentSubcomponent extends AndroidInjector<PreparationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreparationFragment> {
    }
  }
}
