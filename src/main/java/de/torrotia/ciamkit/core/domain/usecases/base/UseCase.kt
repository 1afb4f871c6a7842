/*
 * Base for use cases built on an Observable. execute does the subscription work on the IO
 * scheduler and emits to the observer on the Android main thread, while executeOnMainThread keeps
 * both on the main thread. Only the most recent subscription is tracked, and each call disposes
 * the one before it.
 */
package de.torrotia.ciamkit.core.domain.usecases.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class UseCase<T, in Params> {

    private var disposables: CompositeDisposable? = null

    abstract fun build(param: Params): Observable<T>

    fun execute(observer: DisposableObserver<T>, param: Params) {
        dispose()
        addDisposable(build(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
        )
    }

    fun executeOnMainThread(observer: DisposableObserver<T>, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    /**
     * Gives the same result as the other use cases' one-line dispose: Unit when it disposed a live
     * composite, and null when nothing was run yet or it was already disposed.
     */
    fun dispose(): Unit? {
        if (this.disposables != null && !disposables!!.isDisposed) {
            this.disposables!!.dispose()
            return Unit
        }
        return null
    }

    private fun addDisposable(disposable: Disposable) {
        disposables = CompositeDisposable()
        disposables!!.add(disposable)
    }
}
