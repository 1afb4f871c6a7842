/*
 * Declares an empty final class with no fields or methods.
 */
package io.gallero.check.entity;

public final class a {
}
