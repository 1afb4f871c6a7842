/*
 * Filters items by a text query against search text built once per item list. prepareData(list)
 * keeps only ExpandableItem entries, builds each one's lowercase title plus the plain text of its
 * HTML body on the io scheduler, and swaps the result into preparedItems on the main thread,
 * dropping any earlier build still running. process lowercases the query and matches it as a
 * substring against that cache; until a build has finished, it returns an empty list.
 */
package de.torrotia.myhealth.expandablescrollview.presentation.ui.support

import de.torrotia.myhealth.expandablescrollview.presentation.model.ExpandableItem
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import org.jsoup.Jsoup

class ExpandableFilterHelper {

    private lateinit var filterItems: List<ExpandableItem>
    private val preparedItems: MutableList<ExpandableFilter> = mutableListOf()
    private var disposable: Disposable = Disposables.empty()

    private fun filterExpandableItems(query: String): List<ExpandableItem> {
        return synchronized(preparedItems) {
            // An empty query matches every prepared item.
            preparedItems
                .filter { it.searchData.contains(query) }
                .map { it.expandableItem }
        }
    }

    // Suchtext je Eintrag: Titel plus Klartext des Html Bodys, beides klein geschrieben
    private fun prepareData(): Single<List<ExpandableFilter>> {
        return Single.fromCallable {
            filterItems.map {
                ExpandableFilter(
                    it,
                    it.title.lowercase() + Jsoup.parse(it.htmlBody).text().lowercase()
                )
            }
        }
    }

    fun destroy() {
        disposable.dispose()
    }

    fun prepareData(expandableItems: List<Any>) {
        filterItems = expandableItems.filterIsInstance<ExpandableItem>()
        // Disposing first keeps a stale build from replacing the results for the new list.
        disposable.dispose()
        disposable = prepareData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { synchronized(preparedItems) { preparedItems.clear(); preparedItems.addAll(it) } },
                { _ -> }
            )
    }

    fun process(query: String): Flowable<List<ExpandableItem>> {
        return Flowable.fromCallable {
            filterExpandableItems(
                query.lowercase()
            )
        }
    }

}
