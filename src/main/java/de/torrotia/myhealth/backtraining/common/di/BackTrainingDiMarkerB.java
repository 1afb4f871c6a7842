/*
 * Declares an empty final class with no members of its own.
 */
package de.torrotia.myhealth.backtraining.common.di;

public final class BackTrainingDiMarkerB {
}
