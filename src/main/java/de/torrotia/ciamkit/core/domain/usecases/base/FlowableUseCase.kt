/*
 * Streams the Flowable from build() into one ResourceSubscriber at a time. execute does the
 * upstream work on the IO scheduler and emits on the Android main thread, while
 * executeOnMainThread keeps everything on the main thread. Each call cancels the previous stream
 * before it subscribes again.
 */
package de.torrotia.ciamkit.core.domain.usecases.base

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber

abstract class FlowableUseCase<T, in Params> {

    private var disposables: CompositeDisposable? = null

    abstract fun build(param: Params): Flowable<T>

    fun execute(observer: ResourceSubscriber<T>, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    fun executeOnMainThread(observer: ResourceSubscriber<T>, param: Params) {
        dispose()
        addDisposable(build(param)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    /**
     * Returns Unit when a live stream was cancelled. Returns null when nothing was started yet or
     * the last run is already disposed.
     */
    fun dispose(): Unit? = disposables?.takeIf { !it.isDisposed }?.dispose()

    private fun addDisposable(disposable: Disposable) {
        this.disposables = CompositeDisposable()
        this.disposables?.add(disposable)
    }
}
