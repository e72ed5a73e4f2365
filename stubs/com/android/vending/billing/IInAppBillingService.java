package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the Google Play billing service, which cannot be reached here. It answers as a
 * store where nothing was bought: getPurchases owns nothing, getSkuDetails and getBuyIntent answer
 * billing unavailable (3) with no details and no BUY_INTENT.
 */
public interface IInAppBillingService {

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	abstract class Stub implements IInAppBillingService {

		/** Hands back the unpaid store whatever the binder, Robolectric's null one included. */
		public static IInAppBillingService asInterface(IBinder binder) {
			return new IInAppBillingService() {
				public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
					return response(3);
				}

				public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
					return response(3);
				}

				public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
					Bundle b = response(0);
					b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
					b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
					b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
					return b;
				}
			};
		}

		private static Bundle response(int code) {
			Bundle b = new Bundle();
			b.putInt("RESPONSE_CODE", code);
			return b;
		}
	}
}
