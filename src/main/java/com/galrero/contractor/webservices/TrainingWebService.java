/*
 * Declares two Retrofit calls for training data: a GET of the training center filtered by the
 * namespaceid query parameter, and a POST that sends a score body and emits a total-time response.
 */
package com.galrero.contractor.webservices;

import com.galrero.contractor.webservices.models.training.ScoreRequestBody;
import com.galrero.contractor.webservices.objects.TotalTimeResponse;
import com.galrero.contractor.webservices.objects.TrainingCenterResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrainingWebService {

    @GET("/training_center")
    Observable <TrainingCenterResponse> fetchTrainingCenter(@Query("namespaceid") String namespaceid);

    @POST("/score")
    Observable<TotalTimeResponse> updateScore(@Body ScoreRequestBody score);
}
