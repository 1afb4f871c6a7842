/*
 * Stand-in for Realm's RealmConfiguration: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Names a Realm (its path is the key of its in-memory store) and holds the settings it is opened
 * with. The encryption key is kept as given: there is nothing on disk to encrypt. Each module is
 * resolved to its generated mediator, io.realm.&lt;Module&gt;Mediator, whose model classes make the
 * configuration's schema; without modules every model class is taken, as Realm's default module
 * takes all of an app's classes.
 */
public class RealmConfiguration {

    static final String DEFAULT_REALM_NAME = "default.realm";
    private static final int KEY_LENGTH = 64;

    private final File realmDirectory;
    private final String realmFileName;
    final long schemaVersion;
    final byte[] key;
    final RealmMigration migration;
    final List<Object> modules;
    /** The mediator of each model class of the modules. */
    final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators;
    final boolean allowWritesOnUiThread;
    final boolean allowQueriesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.realmDirectory = builder.directory;
        this.realmFileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.key = builder.key;
        this.migration = builder.migration;
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
        this.mediators = Collections.unmodifiableMap(mediators(modules));
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
        this.allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
    }

    public String getPath() {
        return new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    /**
     * The mediator that holds the model class; null when the configuration names no module. A class
     * outside the modules' schema is refused.
     */
    RealmProxyMediator mediator(Class<?> clazz) {
        if (modules.isEmpty()) {
            return null;
        }
        RealmProxyMediator mediator = mediators.get(clazz);
        if (mediator == null) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return mediator;
    }

    private static Map<Class<? extends RealmModel>, RealmProxyMediator> mediators(List<Object> modules) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> mediators = new LinkedHashMap<>();
        for (Object module : modules) {
            RealmProxyMediator mediator = moduleMediator(module);
            for (Class<? extends RealmModel> modelClass : mediator.getModelClasses()) {
                mediators.put(modelClass, mediator);
            }
        }
        return mediators;
    }

    /** The generated mediator of a module, found by its name. */
    private static RealmProxyMediator moduleMediator(Object module) {
        String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
        try {
            Class<?> mediatorClass = Class.forName(mediatorName, true, module.getClass().getClassLoader());
            Constructor<?> constructor = mediatorClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RealmException("Could not find " + mediatorName, e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + mediatorName, e);
        }
    }

    public static class Builder {

        /**
         * The directory is always the app's files directory in this stub, because its Builder has
         * no directory(File), unlike Realm's Builder, which can set another directory.
         */
        private final File directory;
        /**
         * The file name is always default.realm in this stub, because its Builder has no
         * name(String), unlike Realm's Builder, where name(String) replaces this default.
         */
        private final String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private byte[] key;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<>();
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder() {
            Context context = Realm.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != KEY_LENGTH) {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "The provided key must be %s bytes. Yours was: %s", KEY_LENGTH, key.length));
            }
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            addModule(baseModule);
            if (additionalModules != null) {
                for (Object module : additionalModules) {
                    addModule(module);
                }
            }
            return this;
        }

        private void addModule(Object module) {
            if (module == null) {
                throw new IllegalArgumentException("A non-null module must be provided");
            }
            if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName()
                        + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            modules.add(module);
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
