/*
 * Writes three dependencies into a QRScanFragment. The constructor keeps three Dagger providers,
 * and injectMembers resolves them on every call. It passes the connectivity receiver and analytics
 * values to the TrackableFragment injector's static setters and assigns the product manager to the
 * fragment's field directly. The static injectProductManager sets that one field from a value the
 * caller already has.
 */
package com.galrero.contractor.ui.search;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provider fields are final and never reassigned after construction.
 */
public final class QRScanFragment_MembersInjector implements MembersInjector<QRScanFragment> {
	private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

	private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

	private final Provider<ProductManager> productManagerProvider;

	public QRScanFragment_MembersInjector(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ProductManager> productManagerProvider) {
		this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
		this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
		this.productManagerProvider = productManagerProvider;
	}

	/**
	 * Equivalent to calling the constructor, but returned as the MembersInjector interface.
	 */
	public static MembersInjector<QRScanFragment> create(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ProductManager> productManagerProvider) {
		return new QRScanFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, productManagerProvider);
	}

	@Override
	public void injectMembers(QRScanFragment instance) {
		TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
		TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
		// This assignment needs productManager to be accessible from this class.
		instance.productManager = productManagerProvider.get();
	}

	public static void injectProductManager(QRScanFragment instance, ProductManager productManager) {
		instance.productManager = productManager;
	}
}
