/*
 * Retrofit declarations of the menu, home icon and news calls, each returning an Observable of the
 * parsed response. Menus and icons come as public and private pairs, and the caller chooses which
 * one to request.
 */
package com.galrero.contractor.webservices.services

import com.galrero.contractor.webservices.objects.HomeIconsResponse
import com.galrero.contractor.webservices.objects.MenuResponse
import com.galrero.contractor.webservices.objects.NewsResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface MenuWebService {

    @GET("/v1/menus/public")
    fun fetchPublicMenus(): Observable<MenuResponse>

    @GET("/v1/menus/private")
    fun fetchPrivateMenus(): Observable<MenuResponse>

    @GET("/v1/homeicons/public")
    fun fetchPublicIcons(): Observable<HomeIconsResponse>

    @GET("/v1/homeicons/private")
    fun fetchPrivateIcons(): Observable<HomeIconsResponse>

    @GET("/v1/news")
    fun fetchNews(): Observable<NewsResponse>
}
