package de.torrotia.myhealth.backtraining.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.backtraining.common.ConfigurationCenter
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.data.model.BackTrainingSubscription
import de.torrotia.myhealth.backtraining.databinding.FragmentBackTrainingBinding
import de.torrotia.myhealth.backtraining.presentation.error.BackTrainingException
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout

/**
 * Bundle key that carries the subscription from onSaveInstanceState to onViewCreated.
 */
private const val BACK_TRAINING_SUBSCRIPTION = "BACK_TRAINING_SUBSCRIPTION"

/** Base [Fragment] for various BackTraining subscription types. */
abstract class BackTrainingSubscriptionFragment : Fragment() {
  /** Current user subscription needed in order to register for the [subscriptionType]. */
  private var backTrainingSubscription: BackTrainingSubscription? = null

  /** Specific [BackTrainingSubscriptionViewModel] where all needed data is provided. */
  private val viewModel: BackTrainingSubscriptionViewModel by viewModels()

  /** [FragmentBackTrainingBinding] creates a new BackTraining view. */
  private val viewBinding: FragmentBackTrainingBinding by lazy {
    FragmentBackTrainingBinding.inflate(layoutInflater)
  }

  /** Type of subscription needed. */
  protected abstract val subscriptionType: SubscriptionType

  /**
   * Function to initialize labels for the UI. Given the [binding] your UI should be initialized
   * accordingly.
   */
  protected abstract fun initializeLabels(binding: FragmentBackTrainingBinding)

  /**
   * Returns the [LoadingLayout.Delegate] of the hosting context of this [Fragment] if it is
   * implemented.
   */
  private fun getLoadingLayoutDelegate() = requireContext() as? LoadingLayout.Delegate

  /**
   * Observes the subscription stream from the [viewModel] and if it succeed it will use the
   * [BackTrainingSubscription] in order to log the user which has available subscriptions for the
   * BackTraining or not. Finally, unless an authentication error is handled, a callback is
   * triggered to the hosting Activity in order to act accordingly.
   */
  private fun observeSubscriptionStream() {
    // A result already handled before this view existed is handed over again; it is skipped once.
    val handled = if (backTrainingSubscription != null) viewModel.subscriptionStream.value else null
    var skipHandled = handled != null
    // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
    viewModel.subscriptionStream.observe(viewLifecycleOwner) {
      if (skipHandled) {
        skipHandled = false
        if (it == handled) return@observe
      }
      // Kept in the field so onSaveInstanceState can store it. If logging fails but is not an
      // authentication error, the host is still told to start.
      it.trackError().fold(onSuccess = { backTrainingSubscription ->
        this.backTrainingSubscription = backTrainingSubscription
        viewModel.logSubscription(subscriptionType) { response ->
          response.trackError().exceptionOrNull()?.let { throwable: Throwable ->
            if (handleAuthenticationError(throwable)) return@logSubscription
          }

          (context as BackTrainingActionCallback).onStartBackTrainingApplication(
              backTrainingSubscription = backTrainingSubscription
          )
        }
      }, onFailure = {
        (activity as BackTrainingActionCallback).onSubscriptionFailed(
            error = BackTrainingException(cause = it)
        )
      })
    }
  }

  /**
   * The casts to BackTrainingActionCallback in the observer depend on this check succeeding.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context !is BackTrainingActionCallback) {
      error(
          "Hosting activity has to implement ${BackTrainingActionCallback::class.java.simpleName}"
      )
    }

    // Runs before any view exists. When component is null, no injection takes place.
    ConfigurationCenter.component?.inject(host = viewModel)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ) = viewBinding.root

  /**
   * Subclasses overriding this must call it so the subscription is written to the bundle.
   */
  @CallSuper
  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable(BACK_TRAINING_SUBSCRIPTION, backTrainingSubscription)
  }

  @CallSuper
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Null on first creation, when there is no saved state.
    backTrainingSubscription = savedInstanceState?.getParcelable(BACK_TRAINING_SUBSCRIPTION)
    // Initialize UI
    initializeLabels(binding = viewBinding)
    // Must follow initializeLabels, which sets the button text this copies.
    viewBinding.uiBackTrainingSubmit.contentDescription = viewBinding.uiBackTrainingSubmit.text
    viewBinding.uiBackTrainingSubmit.setDelayedClickListener {
      subscribeUser()
    }
    observeSubscriptionStream()
  }

  /**
   * Subscribes to one of the offered BackTraining subscriptions and triggers later on an callback
   * to the hosting [Activity].
   */
  fun subscribeUser() {
    // A host that does not implement the delegate gets no loading state, but loading still starts.
    getLoadingLayoutDelegate()?.switchState(LoadingLayout.State.LOADING)
    viewModel.loadBackTrainingSubscription(subscriptionType = subscriptionType)
  }
}
