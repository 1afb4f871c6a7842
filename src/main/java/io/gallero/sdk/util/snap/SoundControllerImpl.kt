/*
 * Gives a short feedback cue, made of an optional vibration and an optional sound, and suspends
 * the caller until the sound finishes. The toggle and source setters keep a MediaPlayer and a
 * Vibrator ready ahead of playback. Lifecycle ON_START and ON_STOP callbacks recreate or drop
 * them, while the enabled flags persist. playBleepSound vibrates first, then rebuilds the player
 * and resumes its coroutine from the completion listener, or at once when no sound plays. Sound
 * comes from a Uri when one is set, otherwise from a raw resource.
 */
package io.gallero.sdk.util.snap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RawRes
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.gallero.sdk.base.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Defaults to the R.raw.a resource; passing both a resource and a Uri makes the resource a
 * fallback for a Uri that fails to load.
 */
class SoundControllerImpl(
    private val context: Context,
    @RawRes private var bleepResId: Int? = R.raw.a,
    private var bleepUri: Uri? = null
) : SoundController, LifecycleObserver {

    constructor(context: Context) : this(context, R.raw.a)
    constructor(context: Context, @RawRes bleepResId: Int) : this(context, bleepResId, null)
    constructor(context: Context, bleepUri: Uri) : this(context, null, bleepUri)

    /**
     * Both flags start off, so nothing plays until the matching setter enables it.
     */
    private var bleepEnabled: Boolean = false
    private var vibrationEnabled: Boolean = false
    /**
     * Set only once a granted VIBRATE check is seen; while false, the permission is queried again
     * on each playback.
     */
    private var vibratePermissionChecked = false

    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    /**
     * Built lazily on the first vibration and reused afterwards.
     */
    private var vibrationEffect: Any? = null

    private fun releaseMediaPlayer() {
        mediaPlayer?.release(); mediaPlayer = null
    }

    /**
     * Releases the old player first, so only one player is held at a time.
     */
    private fun prepareMediaPlayer() {
        val uri = bleepUri
        val resId = bleepResId

        // Throws IllegalStateException when neither source is set, which only the primary
        // constructor called with two nulls can cause.
        check(uri != null || resId != null) {
            "Bleep sound resource not set! Use one of constructors or setter methods to set bleep sound from app's resources or file' Uri."
        }

        releaseMediaPlayer()

        if (uri != null) {
            mediaPlayer = MediaPlayer.create(context, uri)
        }
        // Falls back to the resource when no Uri is set or MediaPlayer.create returned null for
        // it; if both fail, mediaPlayer stays null.
        if ((uri == null || mediaPlayer == null) && resId != null) {
            mediaPlayer = MediaPlayer.create(context, resId)
        }
    }

    private fun initVibrator() {
        // VibratorManager exists from API 31 (S); older releases take the Vibrator service
        // directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    private fun hasVibratePermission(): Boolean {
        if (!vibratePermissionChecked) {
            vibratePermissionChecked = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.VIBRATE
            ) == PackageManager.PERMISSION_GRANTED
        }
        return vibratePermissionChecked
    }

    private fun clearVibrator() {
        vibrator = null
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    override fun setVibrationEnabled(enable: Boolean) {
        // Enabling when already on does nothing, disabling drops the vibrator, and enabling from
        // off looks it up.
        if (vibrationEnabled && enable) return
        else if (!enable) clearVibrator()
        else if (!vibrationEnabled && enable) initVibrator()

        vibrationEnabled = enable
    }

    @SuppressLint("MissingPermission")
    override suspend fun playBleepSound() = suspendCancellableCoroutine<Unit> { continuation ->
        if (vibrationEnabled && vibrator != null && hasVibratePermission()) {
            val sdkVersion = Build.VERSION.SDK_INT
            if (vibrationEffect == null) {
                // API 29 and up use the predefined click effect; older versions use a one-shot
                // pulse of vibrationDurationMs at default amplitude.
                vibrationEffect = if (sdkVersion >= Build.VERSION_CODES.Q) {
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                } else {
                    VibrationEffect.createOneShot(vibrationDurationMs, VibrationEffect.DEFAULT_AMPLITUDE)
                }
            }

            vibrator?.vibrate(
                vibrationEffect as VibrationEffect,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )
        }
        if (bleepEnabled) {
            // The player is rebuilt on every call, so each bleep plays from the start of the
            // sound.
            prepareMediaPlayer()
            // If no player could be created, the coroutine resumes at once and the null-safe calls
            // below do nothing.
            if (mediaPlayer == null) continuation.resume(Unit, SilentCancelHandler)
            // The caller stays suspended until playback ends: a 300 ms sound holds it about 300
            // ms, while vibration alone does not delay it.
            mediaPlayer?.setOnCompletionListener(CompletionListener(continuation))
            mediaPlayer?.start()
        } else
            continuation.resume(Unit, SilentCancelHandler)
    }

    /**
     * After an ON_STOP release, ON_START rebuilds only what the still-set flags ask for.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun setUp() {
        if (bleepEnabled)
            prepareMediaPlayer()
        if (vibrationEnabled)
            initVibrator()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun release() {
        releaseMediaPlayer()
        clearVibrator()
    }

    override fun setBleepEnabled(enable: Boolean) {
        // Enabling from off prepares the player right away, so the first bleep does not have to
        // wait for it to be built.
        if (bleepEnabled && enable) return
        else if (!enable) releaseMediaPlayer()
        else if (!bleepEnabled && enable) prepareMediaPlayer()

        bleepEnabled = enable
    }

    /**
     * Clearing the resource makes the Uri the only source; a player is prepared at once, even when
     * bleeps are disabled.
     */
    override fun setBleepUri(uri: Uri) {
        bleepUri = uri
        bleepResId = null
        prepareMediaPlayer()
    }

    /**
     * Clearing the Uri makes the resource the only source, and a player is prepared at once.
     */
    override fun setBleepResId(@RawRes resId: Int) {
        bleepResId = resId
        bleepUri = null
        prepareMediaPlayer()
    }

    /**
     * Passed as the onCancellation handler on resume, so a cancellation that arrives after
     * resuming is ignored.
     */
    private object SilentCancelHandler : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            /* all good, ignore */
        }
    }

    /**
     * Resumes the suspended playBleepSound when the sound reaches its end.
     */
    private class CompletionListener(private val continuation: CancellableContinuation<Unit>) :
        MediaPlayer.OnCompletionListener {

        override fun onCompletion(mp: MediaPlayer?) {
            continuation.resume(Unit, CompletionCancelHandler)
        }

        private object CompletionCancelHandler : Function1<Throwable, Unit> {
            override fun invoke(it: Throwable) {
                /* all good, ignore */
            }
        }
    }

    companion object {
        /**
         * Length of the one-shot vibration used below API 29.
         */
        const val vibrationDurationMs = 100L
    }
}
