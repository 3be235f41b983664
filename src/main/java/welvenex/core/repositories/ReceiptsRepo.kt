/*
 * Feeds receipts to the Paging library one page at a time, keyed by page number. loadInitial and
 * loadAfter both call fetchItems, which runs GetReceiptsUseCase for the stored member number and
 * then hands back either the list or the error. Factory creates a new instance each time a data
 * source is requested.
 */
package welvenex.core.repositories

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import welvenex.core.model.ReceiptModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.member.GetReceiptsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReceiptsRepo : PageKeyedDataSource<Int, ReceiptModel>(), KoinComponent {

    private val prefs: EhPrefs by inject()

    private fun fetchItems(page: Int = 1, count: Int = 20, callback: (List<ReceiptModel>) -> Unit, onError: (Throwable) -> Unit) {
        val memberNumber = prefs.memberNumberOrLogout
        // An empty member number goes straight to onError, and no request is made.
        if (memberNumber.isEmpty()) {
            onError(Exception("MemberNumber was null or empty"))
            return
        }

        GetReceiptsUseCase(memberNumber, page, count)
            .single()
            .map { it.receipts }
            .subscribe(
                { callback(it) },
                { e -> onError(e) }
            )
            .ignoreDisposable()
    }

    // Failed loads are reported as an empty page.
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ReceiptModel>) {
        // The first load always asks for page 1 and gives 2 as the next key, whatever
        // requestedLoadSize is.
        fetchItems(
            1,
            params.requestedLoadSize,
            { callback.onResult(it, null, 2) },
            { callback.onResult(emptyList(), null, 2) }
        )
    }

    /**
     * Key n fetches page n and passes n + 1 as the next key, whether the fetch succeeds or fails.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ReceiptModel>) {
        fetchItems(
            params.key,
            params.requestedLoadSize,
            { callback.onResult(it, params.key + 1) },
            { callback.onResult(emptyList(), params.key + 1) }
        )
    }

    /**
     * Its callback is never called, so no pages before the first one are loaded.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ReceiptModel>) {
    }

    class Factory : DataSource.Factory<Int, ReceiptModel>() {
        override fun create(): DataSource<Int, ReceiptModel> = ReceiptsRepo()
    }
}
