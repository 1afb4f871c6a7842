/*
 * Stand-in for Realm's RealmSchema: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import io.realm.annotations.RealmClass;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of one Realm by their Realm class names. A model class gets its entry when the Realm
 * first stores or reads it; migrations change entries by name. The column info of each class of a
 * configuration's modules is made by its mediator when the configuration opens the Realm.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfo = new HashMap<>();

    RealmSchema() {
    }

    public synchronized RealmObjectSchema get(String className) {
        checkClassName(className);
        return classes.get(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        checkClassName(className);
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    public synchronized void remove(String className) {
        checkClassName(className);
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
    }

    synchronized void addColumnInfo(Map<Class<? extends RealmModel>, RealmProxyMediator> mediators) {
        OsSchemaInfo schemaInfo = new OsSchemaInfo();
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : mediators.entrySet()) {
            if (!columnInfo.containsKey(entry.getKey())) {
                columnInfo.put(entry.getKey(), entry.getValue().createColumnInfo(entry.getKey(), schemaInfo));
            }
        }
    }

    /** The column info of a model class, which a mediator casts to its proxy's own type. */
    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfo.get(clazz);
        if (info == null) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return info;
    }

    private static void checkClassName(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
    }

    /** The Realm class name of a model: its {@link RealmClass} name, else its simple name. */
    static String className(Class<?> modelClass) {
        RealmClass realmClass = modelClass.getAnnotation(RealmClass.class);
        if (realmClass != null) {
            if (!realmClass.name().isEmpty()) {
                return realmClass.name();
            }
            if (!realmClass.value().isEmpty()) {
                return realmClass.value();
            }
        }
        return modelClass.getSimpleName();
    }

    /** The schema entry of a model class, made from its persisted fields when it is missing. */
    synchronized RealmObjectSchema forClass(Class<?> modelClass) {
        String name = className(modelClass);
        RealmObjectSchema schema = classes.get(name);
        if (schema != null) {
            return schema;
        }
        schema = new RealmObjectSchema(name);
        classes.put(name, schema);
        for (Field field : Realm.persistedFields(modelClass)) {
            Class<?> type = field.getType();
            if (RealmModel.class.isAssignableFrom(type)) {
                schema.addRealmObjectField(field.getName(), forClass(type));
            } else if (RealmList.class.isAssignableFrom(type)) {
                Class<?> element = listElementType(field);
                if (RealmModel.class.isAssignableFrom(element)) {
                    schema.addRealmListField(field.getName(), forClass(element));
                } else {
                    schema.putModelField(field.getName(), element, true, !element.isPrimitive(), false, false);
                }
            } else {
                boolean primaryKey = field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class);
                boolean nullable = !type.isPrimitive()
                        && !field.isAnnotationPresent(io.realm.annotations.Required.class);
                boolean indexed = primaryKey || field.isAnnotationPresent(io.realm.annotations.Index.class);
                schema.putModelField(field.getName(), type, false, nullable, primaryKey, indexed);
            }
        }
        return schema;
    }

    /** The element class of a RealmList field, from its declared type argument. */
    static Class<?> listElementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        return Object.class;
    }
}
