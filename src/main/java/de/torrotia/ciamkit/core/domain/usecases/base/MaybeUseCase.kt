/*
 * Builds the Maybe from build(), sets its schedulers and returns it. It subscribes the observer
 * only when one is given. Like the other use cases, it cancels the last tracked subscription first
 * and then keeps only the new one, so dispose() can stop it. executeOnMainThread does the same
 * with both sides on the main thread.
 */
package de.torrotia.ciamkit.core.domain.usecases.base

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.schedulers.Schedulers

abstract class MaybeUseCase<T, in Params> {

    private var disposables: CompositeDisposable? = null

    abstract fun build(param: Params): Maybe<T>

    fun execute(observer: DisposableMaybeObserver<T>? = null, param: Params): Maybe<T> {
        dispose()
        val maybe = build(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // With a null observer nothing is subscribed here, and the caller must subscribe to the
        // returned Maybe. dispose() cannot cancel that subscription, and the same is true of any
        // extra subscription made when an observer was given.
        if (observer != null) {
            addDisposable(maybe.subscribeWith(observer))
        }

        return maybe
    }

    fun executeOnMainThread(observer: DisposableMaybeObserver<T>? = null, param: Params): Maybe<T> {
        dispose()
        val maybe = build(param)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

        if (observer != null) {
            addDisposable(maybe.subscribeWith(observer))
        }

        return maybe
    }

    fun dispose(): Unit? = disposables?.takeIf { !it.isDisposed }?.dispose()

    private fun addDisposable(disposable: Disposable) {
        this.disposables = CompositeDisposable()
        this.disposables?.add(disposable)
    }
}
