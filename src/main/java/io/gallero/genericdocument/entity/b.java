package io.gallero.genericdocument.entity;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Создаёт пару из ключа и свойств поля
 */
public final class b {

    /**
     * placeholder becomes the pair's first element. displayName and value build the
     * FieldProperties.
     */
    public static Pair a(String displayName, FieldProperties.DisplayState value, String placeholder) {
        return TuplesKt.to(placeholder, new FieldProperties(displayName, value));
    }

}
