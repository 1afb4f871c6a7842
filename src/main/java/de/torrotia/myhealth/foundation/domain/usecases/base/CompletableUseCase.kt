package de.torrotia.myhealth.foundation.domain.usecases.base

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

/**
 *
 * Base use case class that need Completable as return type and a param
 */
@Deprecated(message = "Prefer using UseCase instead", replaceWith = ReplaceWith(expression = "UseCase<in Params, T>", imports = ["de.torrotia.myhealth.foundation.domain.usecases.base.UseCase"]))
abstract class CompletableUseCase<Params> {

    /**
     * Holds only the latest subscription, because each execute call replaces it after disposing
     * the previous one.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Builds an Completable which will be later executed. Used to construct an instance of an use case and store it.
     * @param params some need data
     */
    abstract fun build(params: Params): Completable

    fun dispose(): Unit? {
        // Returns null when nothing was subscribed yet or it is already disposed, otherwise Unit.
        if (disposables == null || disposables!!.isDisposed) return null
        return disposables!!.dispose()
    }

    /**
     * Executes the current use case, subscribing and observing on the main thread.
     */
    fun executeOnMainThread(observer: DisposableCompletableObserver, params: Params) {
        // Cancels the previous run first. Pass a new observer on each call, because a disposed
        // observer cancels its next subscription at once.
        dispose()
        // Subscribing on the main thread runs the upstream work there too.
        val completable = build(params)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(completable.subscribeWith(observer))
    }

    /**
     * Executes the current use case.
     * @param observer [DisposableCompletableObserver] which will be listening to the observable build
     * by [build] method.
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    fun execute(observer: DisposableCompletableObserver, params: Params) {
        dispose()
        // The work runs on the io scheduler and the observer is called back on the main thread.
        val completable = build(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(completable.subscribeWith(observer))
    }

    /**
     * Stores the given disposable in a new [CompositeDisposable].
     */
    private fun addDisposable(disposable: Disposable) {
        // Replaces the reference rather than adding to it, so dispose only ever cancels the latest
        // run.
        disposables = CompositeDisposable().apply {
            add(disposable)
        }
    }
}
