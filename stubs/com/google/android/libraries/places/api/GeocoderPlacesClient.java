// Stand-in for the Places SDK's client: predictions come from android.location.Geocoder, fetched places from the predictions it made.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class GeocoderPlacesClient implements PlacesClient {

    private static final int MAX_RESULTS = 5;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-geocoder");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Places of the predictions handed out so far, by place id. */
    private final Map<String, Place> places = new ConcurrentHashMap<>();

    GeocoderPlacesClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> result = new TaskCompletionSource<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        if (query.isEmpty()) {
            result.setResult(new FindAutocompletePredictionsResponse(new ArrayList<>()));
            return result.getTask();
        }
        executor.execute(() -> {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocationName(query, MAX_RESULTS);
                List<AutocompletePrediction> predictions = new ArrayList<>();
                if (addresses != null) {
                    for (Address address : addresses) {
                        if (!address.hasLatitude() || !address.hasLongitude()) continue;
                        String name = address.getFeatureName() != null ? address.getFeatureName() : query;
                        String fullText = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : name;
                        // Ids here are the coordinates as "lat,lng" text, unlike the Places SDK's
                        // opaque ids, so results at one point share an id.
                        String placeId = address.getLatitude() + "," + address.getLongitude();
                        places.put(placeId, new Place(placeId, name, new LatLng(address.getLatitude(), address.getLongitude())));
                        predictions.add(new AutocompletePrediction(placeId, name, fullText));
                    }
                }
                mainHandler.post(() -> result.setResult(new FindAutocompletePredictionsResponse(predictions)));
            } catch (IOException | IllegalArgumentException e) {
                mainHandler.post(() -> result.setException(e));
            }
        });
        return result.getTask();
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> result = new TaskCompletionSource<>();
        // Unlike the Places SDK, which looks ids up on its service, this answers at once from
        // places, so only ids from this client's own predictions succeed; any other id fails with
        // IllegalArgumentException.
        Place place = places.get(request.getPlaceId());
        if (place == null) result.setException(new IllegalArgumentException("unknown place id " + request.getPlaceId()));
        else result.setResult(new FetchPlaceResponse(place.withFields(request.getPlaceFields())));
        return result.getTask();
    }
}
