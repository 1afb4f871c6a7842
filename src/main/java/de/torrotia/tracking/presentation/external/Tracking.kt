/*
 * Sends screen, event and error calls to every registered provider. When logging is on, each call
 * a provider accepts yields a log record, which is handled according to the privacy status of that
 * provider's category. init must run first: it installs the providers, creates their cache lists,
 * applies the statuses and initialises each provider. Under CACHE_TRACKING_CALLS, records are held
 * per provider. The next ENABLED call flushes them ahead of the new record, while DISABLED throws
 * them away. Each record that gets through goes to the repository and then to every listener.
 */
package de.torrotia.tracking.presentation.external

import android.app.Application
import de.torrotia.tracking.data.LogRepositoryImpl
import de.torrotia.tracking.domain.model.LogTrackingAction
import de.torrotia.tracking.domain.usecase.LogTrackingActionUseCase
import de.torrotia.tracking.presentation.extensions.nowTimeStamp

object Tracking {
	/**
	 * The trackingProviders getter returns this same list typed as List, so readers see later
	 * registrations and removals.
	 */
	private val mutableTrackingProviders = mutableListOf<TrackingProvider>()
	val trackingProviders: List<TrackingProvider> get() = mutableTrackingProviders
	var privacyStatusesPerCategory: Map<Category, PrivacyStatus> = mapOf<Category, PrivacyStatus>(
		Category.TECHNICAL to PrivacyStatus.CACHE_TRACKING_CALLS,
		Category.MARKETING to PrivacyStatus.CACHE_TRACKING_CALLS,
		Category.FUNCTIONAL to PrivacyStatus.CACHE_TRACKING_CALLS,
	)
		set(value) {
			// Copying means the stored map does not change when the caller later changes the map
			// it passed in.
			val statuses = value.toMutableMap()

			// Every Category needs a status. For example, a map without MARKETING throws
			// IllegalArgumentException before any provider is touched, and the old map stays in
			// place.
			Category.values().forEach { category ->
				statuses[category] = value[category] ?: throw IllegalArgumentException(
					"privacy status for category ${category.name} not set"
				)
			}

			trackingProviders.forEach { trackingProvider ->
				val privacyStatus = statuses[trackingProvider.category] ?: throw IllegalArgumentException(
					"privacy status for category ${trackingProvider.category.name} not set"
				)

				// Each provider is told its category's status, and a provider set to DISABLED also
				// loses the log records it had cached.
				trackingProvider.setPrivacyStatus(privacyStatus)
				if(privacyStatus == PrivacyStatus.DISABLED) clearCachedTrackingActions(trackingProvider)
			}

			// The map is stored only after all providers are updated, and
			// logActionIfTrackingEnabled reads it from then on.
			field = statuses
		}
	/**
	 * Log records per provider that wait for the provider's category to become ENABLED.
	 */
	private val cachedTrackingActions = mutableMapOf<TrackingProvider, MutableList<LogTrackingAction>>()
	private val trackingCallListeners = mutableListOf<TrackingCallListener>()
	/**
	 * Null until init; registerTrackingProvider uses it to decide whether a late provider can be
	 * set up straight away.
	 */
	private var application: Application? = null
	/**
	 * When false, trackEvent and trackScreen skip logging, caching and listener callbacks, but
	 * providers are still called.
	 */
	var isLoggingEnabled = false

	private val logTrackingActionUseCase = LogTrackingActionUseCase(logRepository = LogRepositoryImpl)

	/**
	 * Replaces the whole provider list, so providers registered before this call are dropped. If a
	 * category is missing from the map, the setter throws after the providers, application and
	 * cache lists are already replaced, and no provider gets init.
	 */
	fun init(
		application: Application,
		trackingProviders: List<TrackingProvider>,
		privacyStatusesPerCategory: Map<Category, PrivacyStatus>,
		isLoggingEnabled: Boolean = false
	) {
		mutableTrackingProviders.clear()
		mutableTrackingProviders.addAll(trackingProviders)
		this.application = application
		this.isLoggingEnabled = isLoggingEnabled
		// Each provider gets a fresh empty cache list, which drops anything it had cached under an
		// earlier init.
		mutableTrackingProviders.forEach { trackingProvider ->
			cachedTrackingActions[trackingProvider] = mutableListOf()
		}
		// Runs the validating setter after the cache lists exist, because its DISABLED branch
		// clears them and pushes statuses before providers are initialised.
		this.privacyStatusesPerCategory = privacyStatusesPerCategory
		initTrackingProviders(application)
	}

	private fun initTrackingProviders(application: Application){
		trackingProviders.forEach { trackingProvider ->
			trackingProvider.init(application)
		}
	}

	/**
	 * Only providers passed to init or registered after it have a cache list. For any other
	 * provider this does nothing.
	 */
	private fun cacheTrackingAction(trackingProvider: TrackingProvider, logTrackingAction: LogTrackingAction) {
		cachedTrackingActions[trackingProvider]?.add(logTrackingAction)
	}

	private fun clearCachedTrackingActions(trackingProvider: TrackingProvider) {
		cachedTrackingActions[trackingProvider]?.clear()
	}

	private fun logActionIfTrackingEnabled(trackingProvider: TrackingProvider, logTrackingAction: LogTrackingAction){
		when (privacyStatusesPerCategory[trackingProvider.category] ?: return) {
			// The cached records are flushed before the new one, so the repository and listeners
			// get them in call order.
			PrivacyStatus.ENABLED -> {
				logCachedTrackingActionsIfExisting(trackingProvider)
				logTrackingAction(trackingProvider, logTrackingAction)
			}
			// DISABLED drops both the new record and anything cached earlier.
			PrivacyStatus.DISABLED -> {
				clearCachedTrackingActions(trackingProvider)
			}
			PrivacyStatus.CACHE_TRACKING_CALLS -> {
				cacheTrackingAction(trackingProvider, logTrackingAction)
			}
		}
	}

	/**
	 * Logs the cached records in the order they were added, then empties the list; with no list or
	 * an empty one it does nothing.
	 */
	private fun logCachedTrackingActionsIfExisting(trackingProvider: TrackingProvider){
		if(cachedTrackingActions[trackingProvider]?.isNotEmpty() == true){
			cachedTrackingActions[trackingProvider]?.forEach { cachedLogTrackingAction ->
				logTrackingAction(trackingProvider, cachedLogTrackingAction)
			}
			clearCachedTrackingActions(trackingProvider)
		}
	}

	/**
	 * Writes the record to the repository, then notifies the listeners in registration order, with
	 * the callback chosen by the record's subclass.
	 */
	private fun logTrackingAction(trackingProvider: TrackingProvider, logTrackingAction: LogTrackingAction){
		logTrackingActionUseCase.execute(logTrackingAction)
		trackingCallListeners.forEach { trackingCallListener ->
			if (logTrackingAction is LogTrackingAction.Screen) {
				trackingCallListener.onScreenTracked(logTrackingAction.name, trackingProvider.logName)
			} else if (logTrackingAction is LogTrackingAction.Event) {
				trackingCallListener.onEventTracked(logTrackingAction.name, trackingProvider.logName)
			}
		}
	}

	/**
	 * Duplicates are allowed, so a listener added twice is notified twice.
	 */
	fun registerTrackingCallListener(trackingCallListener: TrackingCallListener) = trackingCallListeners.add(trackingCallListener)

	/**
	 * Before init the provider is only added to the list, which init later replaces. A provider
	 * added twice stays in the list twice and is called twice on each track call.
	 */
	fun registerTrackingProvider(trackingProvider: TrackingProvider): Boolean {
		val added = mutableTrackingProviders.add(trackingProvider)
		val app = application ?: return added
		// getOrPut keeps an existing list, so a provider registered again after unregister keeps
		// its cached records.
		cachedTrackingActions.getOrPut(trackingProvider) { mutableListOf() }
		privacyStatusesPerCategory[trackingProvider.category]?.let { trackingProvider.setPrivacyStatus(it) }
		trackingProvider.init(app)
		return added
	}

	/**
	 * Errors go to every provider whatever its status, with no log record or listener call, and
	 * the providers' results are ignored.
	 */
	fun trackError(throwable: Throwable){
		trackingProviders.forEach { trackingProvider ->
			trackingProvider.trackError(throwable)
		}
	}

	/**
	 * Providers are called whatever their status. Each provider that returns true gets its own
	 * record with its own timestamp, filtered by its category's status.
	 */
	fun trackEvent(eventId: String, params: Map<String,Any>? = null){
		trackingProviders.forEach { trackingProvider ->
			val wasEventTracked = trackingProvider.trackEvent(eventId, params)
			if(isLoggingEnabled && wasEventTracked) logActionIfTrackingEnabled(
				trackingProvider,
				LogTrackingAction.Event(
					timestamp = nowTimeStamp(),
					trackingProviderName = trackingProvider.logName,
					eventName = eventId,
					params = params
				)
			)
		}
	}

	/**
	 * Same flow as trackEvent, but it builds Screen records, which lead to onScreenTracked.
	 */
	fun trackScreen(screenId: String, params: Map<String,Any>? = null){
		trackingProviders.forEach { trackingProvider ->
			val wasScreenTracked = trackingProvider.trackScreen(screenId, params)
			if(isLoggingEnabled && wasScreenTracked) logActionIfTrackingEnabled(
				trackingProvider,
				LogTrackingAction.Screen(
					timestamp = nowTimeStamp(),
					trackingProviderName = trackingProvider.logName,
					screenName = screenId,
					params = params
				)
			)
		}
	}

	fun unregisterTrackingCallListener(trackingCallListener: TrackingCallListener) = trackingCallListeners.remove(trackingCallListener)

	/**
	 * Removes the first matching entry; the provider's cache list stays in cachedTrackingActions.
	 */
	fun unregisterTrackingProvider(trackingProvider: TrackingProvider) = mutableTrackingProviders.remove(trackingProvider)

	enum class Category{
		TECHNICAL,
		FUNCTIONAL,
		MARKETING
	}

	enum class PrivacyStatus{
		ENABLED,
		DISABLED,
		CACHE_TRACKING_CALLS,
	}

}
