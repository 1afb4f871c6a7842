/*
 * An empty final class with no fields, methods or behaviour.
 */
package de.torrotia.myhealth.travel.disease.common.di;

public final class DiseaseDiPlaceholderOne {
}
