package io.gallero.barcodescanner.entity;

import io.gallero.genericdocument.entity.DocumentProperties;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Возвращает пару из ключа и свойств документа
 */
public final class c_2 {

    /**
     * key becomes the pair's first element. documentType goes only into DocumentProperties.
     */
    public static Pair a(String documentType, String key) {
        return TuplesKt.to(key, new DocumentProperties(documentType));
    }
}
