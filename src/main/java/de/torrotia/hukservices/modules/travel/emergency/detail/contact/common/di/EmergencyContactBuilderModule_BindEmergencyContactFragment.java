package de.torrotia.hukservices.modules.travel.emergency.detail.contact.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactFragment;

@Module(
    subcomponents = EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent.class
)
public abstract class EmergencyContactBuilderModule_BindEmergencyContactFragment {
  private EmergencyContactBuilderModule_BindEmergencyContactFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyContactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyContactFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmergencyContactFragmentSubcomponent extends AndroidInjector<EmergencyContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyContactFragment> {
    }
  }
}
