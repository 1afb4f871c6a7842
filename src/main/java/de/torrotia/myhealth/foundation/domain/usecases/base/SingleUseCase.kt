package de.torrotia.myhealth.foundation.domain.usecases.base

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

@Deprecated(message = "Prefer using UseCase instead. Remember flipping the order of the generic parameters", replaceWith = ReplaceWith(expression = "UseCase<in Params, T>", imports = ["de.torrotia.myhealth.foundation.domain.usecases.base.UseCase"]))
abstract class SingleUseCase<T, Params> {

    /**
     * Holds only the latest subscription, because each execute call replaces it after disposing
     * the previous one.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Builds an Single which will be later executed. Used to construct an instance of an use case and store it.
     * @param params some need data
     */
    abstract fun build(params: Params): Single<T>

    fun dispose(): Unit? {
        // Returns null when nothing was subscribed yet or it is already disposed, otherwise Unit.
        if (disposables == null || disposables!!.isDisposed) return null
        return disposables?.dispose()
    }

    /**
     * Executes the current use case, subscribing and observing on the main thread.
     */
    fun executeOnMainThread(observer: DisposableSingleObserver<T>, params: Params) {
        // Cancels the previous run first. A disposed observer cancels its next subscription at
        // once, so pass a new one on each call.
        dispose()
        // Subscribing on the main thread runs the upstream work there too.
        val single = build(params)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(single.subscribeWith(observer))
    }

    /**
     * Executes the current use case.
     * @param observer [DisposableSingleObserver] which will be listening to the observable build
     * by [build] method.
     * @param params Parameters (Optional) used to build/execute this use case.
     */
    fun execute(observer: DisposableSingleObserver<T>, params: Params) {
        dispose()
        // The work runs on the io scheduler and the observer is called back on the main thread.
        val single = build(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(single.subscribeWith(observer))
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
