package com.galrero.contractor.webservices.managers

import android.content.Context

import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.webservices.UserWebService
import com.galrero.contractor.webservices.objects.UserResponse

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * This class is used to access the user's data locally or remotely.
 */
class UserManager @Inject constructor(private val context: Context, private val userWebService: dagger.Lazy<UserWebService>,
                                      private val persistenceManager: PersistenceManager) {

    companion object {
        private val TAG = "UserManager"
    }

    /**
     * This method is used to access the user's profile data.
     *
     * @return an observable that emits the user's data, from the cache if present or else from the web service.
     */
    fun fetchCurrentUser(): Observable<UserResponse> {
        // A cached response is returned at once without touching the network. Otherwise the
        // service is called on the io scheduler, each response is cached under the class simple
        // name, and results arrive on the main thread.
        val response =
                persistenceManager.retrieveCachedSerializable(context,
                        UserResponse::class.java.simpleName) as UserResponse? ?: return userWebService.get().fetchCurrentUser().subscribeOn(
                        Schedulers.io()).doOnNext {
                    this@UserManager.persistenceManager
                            .cache(this@UserManager.context, UserResponse::class.java.simpleName, it)
                }.observeOn(
                        AndroidSchedulers.mainThread())
        // The cached value is emitted on the subscribing thread, not switched to the main thread.
        return Observable.just(response)
    }
}
