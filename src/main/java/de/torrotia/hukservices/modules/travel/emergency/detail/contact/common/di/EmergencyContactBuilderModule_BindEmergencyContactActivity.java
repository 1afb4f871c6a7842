package de.torrotia.hukservices.modules.travel.emergency.detail.contact.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactActivity;

@Module(
    subcomponents = EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent.class
)
public abstract class EmergencyContactBuilderModule_BindEmergencyContactActivity {
  private EmergencyContactBuilderModule_BindEmergencyContactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyContactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyContactActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EmergencyContactActivitySubcomponent extends AndroidInjector<EmergencyContactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyContactActivity> {
    }
  }
}
