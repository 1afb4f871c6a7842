package de.torrotia.hukservices.modules.travel.preparation.tabholder.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity;

@Module(
    subcomponents = PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent.class
)
public abstract class PreparationTabHolderBuilderModule_BindPreparationActivity {
  private PreparationTabHolderBuilderModule_BindPreparationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PreparationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreparationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PreparationActivitySubcomponent extends AndroidInjector<PreparationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreparationActivity> {
    }
  }
}
