package de.torrotia.mobile.presentation

import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Signing in while the coroutines' default dispatcher has a single worker, which the sign-in's wait for the sign-in
 * kit (a request's session check) takes: the kit's commands run on other threads, so the main screen still comes.
 * A phone's few cores give that dispatcher as few workers, and two such waits at once stopped the kit for good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInOneWorkerTest {

    companion object {
        // read once, when the dispatcher is first used: this class's JVM has used none yet
        @JvmStatic
        @BeforeClass
        fun oneDefaultWorker() {
            System.setProperty("kotlinx.coroutines.scheduler.core.pool.size", "1")
        }
    }

    @get:Rule
    val signedIn = SignedInApp()

    @Test
    fun signInReachesTheMainScreen() {
        signedIn.signIn()
    }
}
