/*
 * An empty final class that declares no fields or methods.
 */
package de.torrotia.myhealth.travel.disease.common.di;

public final class DiseaseDiPlaceholderTwo {
}
