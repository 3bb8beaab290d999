/*
 * Builds Retrofit service implementations and OkHttp clients whose interceptors add headers to
 * every request. getWebService layers AuthHeadersInterceptor with a HeadersInterceptor for the
 * given client ID. The training variants use TrainingHeadersInterceptor, which decides the
 * Authorization and username headers from the login state when each request is sent. Every call
 * builds a fresh client and Retrofit instance with RxJava2 call adapters and Gson conversion.
 */
package com.galrero.contractor.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.auth.utils.AuthHeadersInterceptor;
import com.galrero.contractor.webservices.managers.UserManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GenericWebServiceProvider {

    public static <T> T getWebService(String clientID, final String servicePathUrl, final Class<T> webServiceRequestInterface) {
        // Application interceptors run in the order added, so AuthHeadersInterceptor sees each
        // request before the client-ID headers are attached.
        final OkHttpClient httpClient = new OkHttpClient.Builder().
                addInterceptor(new AuthHeadersInterceptor()).
                addInterceptor(new HeadersInterceptor(clientID)).build();

        // Retrofit rejects a baseUrl that has a path not ending in "/", so servicePathUrl must
        // follow that form.
        return new Retrofit.Builder().
                client(httpClient).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                baseUrl(servicePathUrl).build().create(webServiceRequestInterface);
    }

    public static <T> T getTrainingWebService(final AuthManager authManager, final UserManager userManager, final String servicePathUrl, final Class<T> webServiceRequestInterface) {
        return new Retrofit.Builder()
                .client(getTrainingClient(authManager, userManager))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(servicePathUrl)
                .build()
                .create(webServiceRequestInterface);
    }

    public static OkHttpClient getTrainingClient(AuthManager authManager, UserManager userManager) {
        // The logging interceptor is set to level NONE, so it records nothing.
        return new OkHttpClient.Builder().addInterceptor(new TrainingHeadersInterceptor(authManager, userManager))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build();
    }

    /**
     * A client carrying only the client-ID headers, with no auth or training headers.
     */
    public static OkHttpClient getBasicClient(String clientId) {
        return new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(clientId)).build();
    }

    private static class HeadersInterceptor implements Interceptor {

        private final String clientId;

        public HeadersInterceptor(String clientID) {
            this.clientId = clientID;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The timestamp is epoch milliseconds taken on each intercept call, so every request
            // sent gets its own value.
            final long timestamp = System.currentTimeMillis();
            // addHeader appends rather than replaces, so a request that already has Content-Type
            // or Accept ends up with two values.
            final Request.Builder newRequest = chain.request().newBuilder()
                    .addHeader("X-ClientID", clientId)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .addHeader("X-Timestamp", String.valueOf(timestamp));
            return chain.proceed(newRequest.build());
        }
    }

    private static class TrainingHeadersInterceptor implements Interceptor {
        private static final String USER_RESPONSE = "USER_RESPONSE";
        private final UserManager userManager;
        private final AuthManager authManager;

        private static final String clientId = "YOUR_CLIENT_ID";
        private static final String clientSecret = "YOUR_CLIENT_SECRET";

        public TrainingHeadersInterceptor(AuthManager authManager, UserManager userManager) {
            this.authManager = authManager;
            this.userManager = userManager;
        }

        @Override
        @SuppressLint("CheckResult")
        public Response intercept(Chain chain) throws IOException {
            // The Basic credentials are the client ID and secret joined by ":" and Base64-encoded
            // with NO_WRAP, because a line break would break the header value.
            final String authBasic = "Basic " + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(), Base64.NO_WRAP);
            // The AtomicReferences are holders the lambdas below can write to, since lambdas
            // cannot assign local variables.
            AtomicReference<Request> request = new AtomicReference<>();
            AtomicReference<Throwable> error = new AtomicReference<>();
            // When logged out, only the Basic header is added; when logged in, the current user's
            // username is added as well.
            if (!authManager.isLoggedIn()) {
                request.set(chain.request().newBuilder()
                        .addHeader("Authorization", authBasic)
                        .build());
            } else {
                // blockingSubscribe holds this OkHttp thread until fetchCurrentUser emits or
                // fails, running the callbacks on this thread. A success builds the request with
                // the username, and an error stores the Throwable. If the source completes without
                // an item, both holders stay null and the IOException below gets a null cause.
                userManager.fetchCurrentUser().blockingSubscribe(userResponse -> {
                    request.set(chain.request().newBuilder()
                            .addHeader("Authorization", authBasic)
                            .addHeader("x-username", userResponse.username)
                            .build());
                }, error::set);
                // A failed user fetch fails this request as OkHttp expects, with an IOException.
                if (request.get() == null) {
                    throw new IOException(error.get());
                }
            }
            // Either branch has set the request by this point, so proceed receives a built
            // request.
            return chain.proceed(request.get());
        }
    }
}
