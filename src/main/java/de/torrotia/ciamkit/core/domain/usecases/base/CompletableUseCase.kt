/*
 * Runs the Completable from build() for one observer at a time. execute subscribes on the IO
 * scheduler and calls the observer on the Android main thread, while executeOnMainThread keeps
 * both on the main thread. Each call first cancels the run before it.
 */
package de.torrotia.ciamkit.core.domain.usecases.base

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<Params> {

    private var disposables: CompositeDisposable? = null

    abstract fun build(param: Params): Completable

    fun execute(observer: DisposableCompletableObserver, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun executeOnMainThread(observer: DisposableCompletableObserver, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun dispose(): Unit? = disposables?.takeIf { !it.isDisposed }?.dispose()

    private fun addDisposable(disposable: Disposable) {
        // A new composite is created each time because a CompositeDisposable that was already
        // disposed would dispose anything added to it at once.
        this.disposables = CompositeDisposable()
        this.disposables?.add(disposable)
    }
}
