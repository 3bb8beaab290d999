/*
 * Holds a parsed "data" list of news items and hands it out as an RxJava Observable.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;
import com.galrero.contractor.webservices.models.News;

import io.reactivex.Observable;

import java.util.List;

public class NewsResponse{
    @SerializedName("data")
    List<News> data;

    /**
     * Emits the whole list as one item, then completes; data must be non-null for Observable.just.
     */
    public Observable<List<News>> getResponse() {
        return Observable.just(data);
    }
}
