/*
 * Serves menu and home-icon responses from a per-key cache when an entry exists, and otherwise
 * from the web service, storing each network result under that key. News always comes from the
 * network. Dependencies are injected when the object is built, so the fetch methods can rely on
 * both lateinit fields.
 */
package com.galrero.contractor.webservices.managers

import android.content.Context
import com.galrero.contractor.ContractorApplication
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.webservices.models.News
import com.galrero.contractor.webservices.objects.HomeIconsResponse
import com.galrero.contractor.webservices.objects.MenuResponse
import com.galrero.contractor.webservices.services.MenuWebService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Inject

class MenuManager(private val context: Context) {

    @Inject
    internal lateinit var service: MenuWebService

    @Inject
    internal lateinit var persistenceManager: PersistenceManager

    init {
        // Sets service and persistenceManager; reading either before this would throw
        // UninitializedPropertyAccessException.
        ContractorApplication.getComponent().inject(this)
    }

    fun fetchPublicMenus(): Observable<MenuResponse> {
        // The service Observable is passed in whether the cache hits or not, but it is subscribed
        // only on a miss.
        return fetchFromCacheOrNetwork(STORAGE_PUBLIC_MENU, service.fetchPublicMenus())
    }

    fun fetchPrivateMenus(): Observable<MenuResponse> {
        return fetchFromCacheOrNetwork(STORAGE_PRIVATE_MENU, service.fetchPrivateMenus())

    }

    fun fetchPublicIcons(): Observable<HomeIconsResponse> {
        return fetchFromCacheOrNetwork(STORAGE_PUBLIC_ICONS, service.fetchPublicIcons())
    }

    fun fetchPrivateIcons(): Observable<HomeIconsResponse> {
        return fetchFromCacheOrNetwork(STORAGE_PRIVATE_ICONS, service.fetchPrivateIcons())
    }

    fun fetchNews(): Observable<List<News>> {
        // Never cached. flatMap emits the lists from each response's response Observable,
        // delivered on the main thread.
        return service.fetchNews()
                .flatMap { it.response }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Serializable> fetchFromCacheOrNetwork(
            key: String,
            networkRequest: Observable<T>
    ): Observable<T> {
        // Null means no entry. The cast is unchecked, so a stored object of another type fails
        // only where it is used.
        val cache = persistenceManager.retrieveCachedSerializable(context, key) as T?
        return if (cache != null) {
            // A hit emits at once, on the subscriber's thread.
            return Observable.just(cache)
        } else {
            // Each emitted item overwrites the entry, so later calls with this key get the stored
            // copy. There is no observeOn, so results stay on an io thread.
            networkRequest.doOnNext { persistenceManager.cache(context, key, it) }
                    .subscribeOn(Schedulers.io())
        }
    }

    companion object {
        private val TAG = "MenuManager"

        /**
         * Each menu and icon kind has its own key, so public and private data never share an
         * entry.
         */
        private const val STORAGE_PUBLIC_MENU = "STORAGE_PUBLIC_MENU.cache"
        private const val STORAGE_PRIVATE_MENU = "STORAGE_PRIVATE_MENU.cache"
        private const val STORAGE_PUBLIC_ICONS = "STORAGE_PUBLIC_ICONS.cache"
        private const val STORAGE_PRIVATE_ICONS = "STORAGE_PRIVATE_ICONS.cache"


    }

}
