// Stand-in for Mapbox's accounts library (mapbox-android-accounts, not served): the end-user id and the maps SKU token the SDK asks for.
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public class MapboxAccounts {

    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    public static String obtainMapsSkuUserToken(String endUserId) {
        return Long.toString(System.currentTimeMillis(), 36) + endUserId;
    }
}
