package de.torrotia.digscore.modules.travel.preparation.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealmEditableTabRepository_Factory implements Factory<RealmEditableTabRepository> {
  @Override
  public RealmEditableTabRepository get() {
    return newInstance();
  }

  public static RealmEditableTabRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmEditableTabRepository newInstance() {
    return new RealmEditableTabRepository();
  }

  private static final class InstanceHolder {
    static final RealmEditableTabRepository_Factory INSTANCE = new RealmEditableTabRepository_Factory();
  }
}
