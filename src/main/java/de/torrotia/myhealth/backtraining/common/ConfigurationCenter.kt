/*
 * Process-wide holder for the back-training dependency graph, empty until a component is assigned.
 */
package de.torrotia.myhealth.backtraining.common

import de.torrotia.myhealth.backtraining.common.di.BackTrainingComponent

object ConfigurationCenter {

    /**
     * Stays null until assigned, so readers must handle the null case before injecting.
     */
    var component: BackTrainingComponent? = null
}
