package de.torrotia.mobile

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/**
 * Google Play services as a phone has them installed, the host's part (a device part): the package
 * com.google.android.gms, allowed to send push messages, and its token service, which the messaging
 * library binds and asks for the app's push token in a message; the answer goes back through the
 * messenger the request names, with the token issued to that app instance (the request's
 * installation id): a new random one the first time, the same one after.
 */
class PlayServices(private val app: Application) {

    private val tokens = mutableMapOf<String, String>()

    fun install() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().also { it.packageName = PACKAGE }
            longVersionCode = VERSION
            requestedPermissions = arrayOf(SEND_PERMISSION)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        val service = Messenger(Handler(Looper.getMainLooper(), ::answer))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(REGISTER).setPackage(PACKAGE), ComponentName(PACKAGE, "$PACKAGE.TokenService"), service.binder
        )
    }

    /** A request: what 1 asks for a token, with the library's attributes under "data"; the reply carries the request's id in arg1. */
    private fun answer(request: Message): Boolean {
        val attributes = request.data.getBundle("data") ?: Bundle.EMPTY
        val appId = attributes.getString("appid")
        val data = if (request.what == 1 && appId != null) {
            Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", tokens.getOrPut(appId) { "$appId:${UUID.randomUUID()}" }) }) }
        } else {
            Bundle().apply { putBoolean("unsupported", true) }
        }
        request.replyTo.send(Message.obtain().also { it.arg1 = request.arg1; it.data = data })
        return true
    }

    companion object {
        const val PACKAGE = "com.google.android.gms"
        private const val REGISTER = "com.google.android.c2dm.intent.REGISTER"
        private const val SEND_PERMISSION = "com.google.android.c2dm.permission.SEND"
        /** A version that talks to the token service through a messenger (12.0 and later) */
        private const val VERSION = 12_451_000L
    }
}
