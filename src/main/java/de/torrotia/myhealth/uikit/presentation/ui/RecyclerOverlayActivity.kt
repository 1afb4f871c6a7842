/*
 * Shows an overlay screen that places a caller-supplied item view at a given screen rectangle and
 * expands a fragment beneath it with a scale and height animation. Because lambdas can't travel in
 * an Intent, start() stores both creators in the shared ContentHolder and puts the rectangle in
 * the Intent, onCreate reads them, and onDestroy clears them. onCreate first positions the
 * container, then adds the item view, then adds the fragment, and then runs the expand animation.
 * Back presses and taps outside run the reverse animation before finishing, letting a fragment
 * that implements Delegate act first.
 */
package de.torrotia.myhealth.uikit.presentation.ui

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ActivityRecyclerOverlayBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.statusBarHeight
import de.torrotia.myhealth.uikit.presentation.ui.extensions.heightAnimation
import de.torrotia.myhealth.uikit.presentation.ui.extensions.scaleAnimation
import de.torrotia.myhealth.uikit.presentation.ui.support.RecyclerOverlayAnimationListener

class RecyclerOverlayActivity : AppCompatActivity() {
    /**
     * Process-wide slots filled by start() and read in onCreate; if either is null, onCreate
     * finishes the activity at once.
     */
    object ContentHolder {
        var itemViewCreator: ((viewGroup: ViewGroup) -> View)? = null
        var contentCreator: (() -> Fragment)? = null
    }

    private val viewBinding by lazy {
        ActivityRecyclerOverlayBinding.inflate(layoutInflater)
    }

    private var delegate: RecyclerOverlayActivity.Delegate? = null
    /**
     * Stays null until the statusBarHeight callback runs; while null, the reverse animation skips
     * resetting the vertical position.
     */
    private var initialTranslation: Float? = null
    /**
     * The most recently started animation set, checked on back press to tell whether an animation
     * is still playing.
     */
    var animation: AnimatorSet? = null

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            println("handleOnBackPressed")
            // A back press during an animation only ends it, so a second press is needed to start
            // closing.
            if (animation?.isRunning == true) {
                animation?.end()
            } else {
                val delegate = delegate
                if (delegate != null) {
                    // The delegate runs its own closing step first and must call the callback, or
                    // the reverse animation and finish never happen.
                    delegate.onCloseOverlay { startAnimation(isReverse = true) {finish()} }
                } else {
                    startAnimation(isReverse = true) {finish()}
                }
            }
        }
    }

    /**
     * The fragment also becomes the delegate when it implements Delegate; if the creator is null,
     * nothing is added.
     */
    private fun createContentFragment() {
        val contentFragment = ContentHolder.contentCreator?.invoke()?.also {
            this.delegate = it as? Delegate
        } ?: return

        supportFragmentManager.beginTransaction()
            .add(R.id.uiFragmentContainerOverlay, contentFragment)
            .commit()
    }

    private fun createItemView() {
        val itemView = ContentHolder.itemViewCreator?.invoke(viewBinding.uiContainerOverlayInner)
            ?: return
        // Index 0 puts the item view before the inner container's other children.
        viewBinding.uiContainerOverlayInner.addView(itemView, 0)
    }

    private fun getPosition(): Rect? {
        return intent.getParcelableExtra(POSITION)
    }

    /**
     * Moves the inner container to the rectangle's top-left and sizes it to the rectangle's width,
     * e.g. left 16 and right 344 give 328 px, with wrapped height.
     */
    private fun layoutContainer() {
        val position = getPosition() ?: return
        statusBarHeight { statusBarHeight ->
            viewBinding.uiContainerOverlayInner.translationY -= statusBarHeight
            initialTranslation = viewBinding.uiContainerOverlayInner.translationY
        }
        viewBinding.uiContainerOverlayInner.translationX = position.left*1f
        viewBinding.uiContainerOverlayInner.translationY = position.top*1f
        viewBinding.uiContainerOverlayInner.layoutParams = FrameLayout
            .LayoutParams(position.right-position.left, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        if (ContentHolder.itemViewCreator == null || ContentHolder.contentCreator == null) {
            finish()
            return
        }
        setContentView(viewBinding.root)
        // Tapping outside follows the same close path as back, but also reports RESULT_CANCELED.
        viewBinding.uiContainerOverlay.setDelayedClickListener {
            val delegate = delegate
            if (delegate != null) {
                delegate.onCloseOverlay {
                    startAnimation(isReverse = true) {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            } else {
                startAnimation(isReverse = true) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
        layoutContainer()
        createItemView()
        createContentFragment()
        // After expanding, any overshoot past the outer container's bottom is undone plus one
        // spacing_word margin: an inner bottom of 1900, an outer bottom of 1800 and a spacing of 8
        // shift the view up by 108.
        startAnimation(isReverse = false) {
            // Move the expanded overlay up if it reaches past the bottom of the screen
            val innerContainerBottom = viewBinding.uiContainerOverlayInner.translationY + viewBinding.uiContainerOverlayInner.height
            val outerContainerBottom = viewBinding.uiContainerOverlay.bottom.toFloat()
            if (innerContainerBottom > outerContainerBottom) {
                viewBinding.uiContainerOverlayInner.animate()
                    .translationYBy(outerContainerBottom - innerContainerBottom - resources.getDimension(
                        R.dimen.spacing_word))
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Clearing the holder drops the captured lambdas once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        ContentHolder.contentCreator = null
        ContentHolder.itemViewCreator = null
    }

    /**
     * Plays the scale and height animations together for 1000 ms and calls onComplete through the
     * listener. Forward scales to 1.03 and grows from collapsed to expanded; reverse goes back to
     * 1 and collapsed.
     */
    internal fun startAnimation(
        isReverse: Boolean,
        onComplete: () -> Unit,
    ) {
        // On reverse, also slides the container back to the recorded translation, undoing the
        // upward shift made after expanding.
        initialTranslation?.also { initialTranslation ->
            if (isReverse) viewBinding.uiContainerOverlayInner.animate().translationY(initialTranslation).start()
        }

        val animation = AnimatorSet().apply {
            playTogether(
                viewBinding.uiContainerOverlayInner.scaleAnimation(scaleFactor = if (isReverse) 1f else 1.03f),
                viewBinding.uiFragmentContainerOverlay.heightAnimation(
                    from = if (isReverse) R.dimen.height_recycler_overlay_expanded else R.dimen.height_recycler_overlay_collapsed,
                    to = if (isReverse) R.dimen.height_recycler_overlay_collapsed else R.dimen.height_recycler_overlay_expanded,
                ),
            )
            addListener(RecyclerOverlayAnimationListener(onComplete))
            duration = 1000
            start()
        }
        this.animation = animation
    }

    override fun finish() {
        super.finish()
        // Gives closing the same fade transition used on opening.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    interface Delegate {
        fun onCloseOverlay(onComplete: () -> Unit)
    }

    companion object {
        private const val POSITION = "POSITION"

        /**
         * Entry point that must be used instead of a bare Intent, since onCreate needs the holder
         * filled and the position extra set.
         */
        fun start(
            context: Context,
            position: Rect,
            itemViewCreator: (viewGroup: ViewGroup) -> View,
            contentCreator: () -> Fragment,
        ) {
            ContentHolder.itemViewCreator = itemViewCreator
            ContentHolder.contentCreator = contentCreator
            val intent = Intent(context, RecyclerOverlayActivity::class.java)
            intent.putExtra(POSITION, position)
            context.startActivity(intent)
        }
    }
}
