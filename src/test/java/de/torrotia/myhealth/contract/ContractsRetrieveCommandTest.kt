/*
 * Checks ContractsRetrieveCommand against the backend of the StubBackend rule. NETWORK lists the
 * household's contracts in order, with their active flags and branch title. Once a NETWORK load
 * has run, DEFAULT still answers after the server is stopped. Before each test, setUp resets the
 * contract ConfigurationCenter and configures it again on the rule's app.
 */
package de.torrotia.myhealth.contract

import de.torrotia.myhealth.contract.common.ConfigurationCenter
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.presentation.command.ContractConfigurationCommand
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ContractsRetrieveCommandTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        ContractConfigurationCommand(backend.app, backend.app).execute()
    }

    /**
     * Both tests ask for the health insurance branches only; the !! fails the test if the command
     * returns null.
     */
    private fun retrieve(type: ContractsRetrieveCommand.Type) = runBlocking(Dispatchers.IO) {
        ContractsRetrieveCommand(type, InsuranceBranch.healthInsuranceBranches).execute()!!
    }

    @Test
    fun contractsOfTheHouseholdAreListedWithTheirBranchName() {
        val contracts = retrieve(ContractsRetrieveCommand.Type.NETWORK)

        assertEquals(listOf("KV-1001-01", "KV-1002-01", "KV-1001-02", "ARK-1001-01"), contracts.map { it.insuranceNumber })
        // The third contract in the list, KV-1001-02, is the only inactive one.
        assertEquals(listOf(true, true, false, true), contracts.map { it.isActive })
        assertEquals("Krankenversicherung", contracts[2].title)
    }

    @Test
    fun defaultRetrieveAnswersFromTheCacheOnceLoaded() {
        retrieve(ContractsRetrieveCommand.Type.NETWORK)
        // With the server stopped, the DEFAULT retrieve below can only answer from what the
        // NETWORK load kept.
        backend.server.stop()

        assertEquals(4, retrieve(ContractsRetrieveCommand.Type.DEFAULT).size)
    }
}
