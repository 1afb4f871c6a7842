/*
 * Runs the Single from build() and hands its one result or error to a DisposableSingleObserver.
 * execute subscribes on the IO scheduler and delivers on the Android main thread, while
 * executeOnMainThread stays on the main thread. A new call first disposes the previous one, so two
 * runs never overlap.
 */
package de.torrotia.ciamkit.core.domain.usecases.base

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

abstract class SingleUseCase<T, in Params> {

    private var disposables: CompositeDisposable? = null

    abstract fun build(param: Params): Single<T>

    fun execute(observer: DisposableSingleObserver<T>, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun executeOnMainThread(observer: DisposableSingleObserver<T>, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun dispose(): Unit? = disposables?.takeIf { !it.isDisposed }?.dispose()

    private fun addDisposable(disposable: Disposable) {
        // The old composite is replaced rather than added to, so the tracked set always holds
        // exactly the latest subscription.
        this.disposables = CompositeDisposable()
        this.disposables?.add(disposable)
    }
}
