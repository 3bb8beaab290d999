/*
 * Keeps the training state shared across screens: the beacon last set, the last training-center
 * response and a login flag, all held in fields that setters overwrite. The two web calls run on
 * the IO scheduler and deliver results on the Android main thread, so subscribers can update views
 * directly. Callers store fetched data through setTrainingCenterData, and the getters and helpers
 * then read it. getCurrentProduct joins both pieces of state by looking up the current beacon's
 * instance in each pod of the stored data.
 */
package com.galrero.contractor.webservices.managers;

import android.content.Context;
import android.support.annotation.Nullable;

import com.estimote.sdk.eddystone.Eddystone;
import com.galrero.contractor.R;
import com.galrero.contractor.webservices.TrainingWebService;
import com.galrero.contractor.webservices.models.training.Pod;
import com.galrero.contractor.webservices.models.training.Product;
import com.galrero.contractor.webservices.models.training.ScoreRequestBody;
import com.galrero.contractor.webservices.objects.TotalTimeResponse;
import com.galrero.contractor.webservices.objects.TrainingCenterResponse;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TrainingManager {

    private static final String TAG = "TrainingManager";

    private Context context;
    private Eddystone currentBeacon;
    /**
     * Dagger's Lazy defers creating the web service until the first get() call.
     */
    private Lazy<TrainingWebService> trainingWebService;
    private TrainingCenterResponse trainingCenterData;
    private boolean isLoggedIn;

    @Inject
    public TrainingManager(Context context, Lazy<TrainingWebService> trainingWebService) {
        this.context = context;
        this.trainingWebService = trainingWebService;
    }

    // region WEBSERVICE

    public Observable<TrainingCenterResponse> fetchTrainingCenter(String eddystoneNamespaceId) {
        // subscribeOn moves the request off the main thread, and observeOn returns emissions to
        // it.
        return trainingWebService.get().fetchTrainingCenter(eddystoneNamespaceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TotalTimeResponse> updateScore(ScoreRequestBody scoreRequestBody) {
        return trainingWebService.get().updateScore(scoreRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // endregion

    // region GETTERS

    public int getTrainingCenterid() {
        // Requires training data to have been set to a non-null value; check hasTrainingData
        // first.
        return trainingCenterData.getId();
    }

    //endregion

    // region HELPERS

    public boolean hasTrainingData() {
        return trainingCenterData != null;
    }

    public boolean isTrainingModeEnabled() {
        // Both conditions must hold: with no data the result is false, and with active sessions
        // but isLoggedIn false it is also false.
        return trainingCenterData != null ? trainingCenterData.hasActiveSessions() && isLoggedIn : false;
    }
    // endregion

    // region SETTERS

    public void setCurrentBeacon(Eddystone beacon) {
        currentBeacon = beacon;
    }

    public String getCurrentBeaconInstance() {
        // A null beacon yields the empty_string resource, while a beacon with a null instance
        // yields a literal "".
        return currentBeacon == null ? context.getString(R.string.empty_string) : (currentBeacon.instance == null ? "" : currentBeacon.instance);
    }

    public String getCurrentBeaconNamespaceId() {
        // Returns null when there is no beacon or the beacon has no namespace.
        return currentBeacon != null && currentBeacon.namespace != null ? currentBeacon.namespace : null;
    }

    /**
     * Passing null clears the stored data, so hasTrainingData and isTrainingModeEnabled then
     * return false.
     */
    public void setTrainingCenterData(@Nullable TrainingCenterResponse trainingCenterData, boolean isLoggedIn) {
        this.trainingCenterData = trainingCenterData;
        this.isLoggedIn = isLoggedIn;
    }

    // endregion

    // region GETTERS

    public TrainingCenterResponse getTrainingCenterData() {
        return trainingCenterData;
    }

    public Product getCurrentProduct() {
        if (trainingCenterData == null || currentBeacon == null) {
            return null;
        }

        // The first pod holding a beacon with a non-null product wins, and pods whose matching
        // beacon has no product are skipped.
        for (Pod pod : trainingCenterData.getPods()) {
            if (pod.getBeaconById(currentBeacon.instance) != null) {
                Product product = pod.getBeaconById(currentBeacon.instance).getProduct();
                if (product != null) {
                    // Fills null URLs on the stored product itself with the empty_string resource,
                    // so later readers see non-null URLs.
                    if (product.getProductPageUrl() == null) {
                        product.setProductPageUrl(context.getString(R.string.empty_string));
                    }

                    if (product.getQuizPageUrl() == null) {
                        product.setQuizPageUrl(context.getString(R.string.empty_string));
                    }

                    return product;
                }
            }
        }
        return null;
    }

    // endregion
}
