/*
 * Empty final class with no fields, constructors or methods declared.
 */
package de.torrotia.myhealth.backtraining.common.di;

public final class BackTrainingDiMarkerA {
}
