/*
 * Stand-in for Realm's RealmObjectSchema: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields of one Realm class: a map of field name to type, nullability, index and link target.
 */
public class RealmObjectSchema {

    private static final Set<Class<?>> SUPPORTED_TYPES = new HashSet<>(Arrays.<Class<?>>asList(
            String.class, byte[].class, Date.class,
            Boolean.class, boolean.class, Byte.class, byte.class, Short.class, short.class,
            Integer.class, int.class, Long.class, long.class,
            Float.class, float.class, Double.class, double.class));

    private static final class FieldInfo {
        final Class<?> type;
        final RealmObjectSchema linkTarget;
        final boolean list;
        boolean nullable;
        boolean indexed;

        FieldInfo(Class<?> type, RealmObjectSchema linkTarget, boolean list, boolean nullable, boolean indexed) {
            this.type = type;
            this.linkTarget = linkTarget;
            this.list = list;
            this.nullable = nullable;
            this.indexed = indexed;
        }
    }

    private final String className;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewField(fieldName);
        if (fieldType == null || !SUPPORTED_TYPES.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        List<FieldAttribute> attributeList = attributes == null
                ? java.util.Collections.<FieldAttribute>emptyList() : Arrays.asList(attributes);
        // Any supported type may be marked PRIMARY_KEY or INDEXED here, while Realm allows a
        // primary key only on string and integer kinds and some id types, and refuses an index on
        // float, double or byte[] fields.
        boolean primary = attributeList.contains(FieldAttribute.PRIMARY_KEY);
        if (primary && primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        boolean nullable = !fieldType.isPrimitive() && !attributeList.contains(FieldAttribute.REQUIRED);
        boolean indexed = primary || attributeList.contains(FieldAttribute.INDEXED);
        putModelField(fieldName, fieldType, false, nullable, primary, indexed);
        return this;
    }

    public synchronized RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        checkLinkTarget(objectSchema);
        fields.put(fieldName, new FieldInfo(RealmModel.class, objectSchema, false, true, false));
        return this;
    }

    public synchronized RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        checkLinkTarget(objectSchema);
        fields.put(fieldName, new FieldInfo(RealmModel.class, objectSchema, true, false, false));
        return this;
    }

    public synchronized RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        checkNewField(fieldName);
        if (primitiveType == null || !SUPPORTED_TYPES.contains(primitiveType)) {
            throw new IllegalArgumentException("RealmList does not support lists with this type: " + primitiveType);
        }
        fields.put(fieldName, new FieldInfo(primitiveType, null, true, !primitiveType.isPrimitive(), false));
        return this;
    }

    public synchronized RealmObjectSchema addIndex(String fieldName) {
        FieldInfo field = existingField(fieldName);
        if (field.indexed) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        field.indexed = true;
        return this;
    }

    public synchronized RealmObjectSchema addPrimaryKey(String fieldName) {
        // Nor does this check the field's type or its stored values, which Realm does before it
        // accepts a primary key.
        FieldInfo field = existingField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        field.indexed = true;
        return this;
    }

    public synchronized RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        fields.get(primaryKey).indexed = false;
        primaryKey = null;
        return this;
    }

    public synchronized RealmObjectSchema removeField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public synchronized boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public synchronized boolean isNullable(String fieldName) {
        return existingField(fieldName).nullable;
    }

    public synchronized boolean isRequired(String fieldName) {
        return !existingField(fieldName).nullable;
    }

    /**
     * Both nullability setters change the flag for any field, whereas Realm throws for a
     * RealmObject link field.
     */
    public synchronized RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        existingField(fieldName).nullable = nullable;
        return this;
    }

    public synchronized RealmObjectSchema setRequired(String fieldName, boolean required) {
        existingField(fieldName).nullable = !required;
        return this;
    }

    /** Adds a field as the model class declares it, without the checks a migration gets. */
    synchronized void putModelField(String fieldName, Class<?> type, boolean list, boolean nullable,
                                    boolean primary, boolean indexed) {
        fields.put(fieldName, new FieldInfo(type, null, list, nullable, indexed));
        if (primary) {
            primaryKey = fieldName;
        }
    }

    private void checkNewField(String fieldName) {
        // Only null and empty names are refused here; Realm also refuses names longer than 63
        // characters.
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private static void checkLinkTarget(RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null object schema must be provided");
        }
    }

    private FieldInfo existingField(String fieldName) {
        FieldInfo field = fieldName == null ? null : fields.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException(String.format("Field name '%s' does not exist on schema for '%s'",
                    fieldName, className));
        }
        return field;
    }
}
