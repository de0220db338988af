// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (the served 6.x Places lacks this
// API): a search field whose query, on the keyboard's search action, is looked up with android.location.Geocoder.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private Geocoder geocoder;

    /**
     * Returns nothing here, unlike Places, whose setPlaceFields returns the fragment so calls can
     * be chained.
     */
    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        geocoder = new Geocoder(requireContext());
        EditText query = new EditText(requireContext());
        query.setHint("Search");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action runs the lookup, not only search, and the first geocoder match is
        // delivered at once, where Places shows a list of predictions for the user to pick from.
        query.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        return query;
    }

    private void search(String query) {
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    mainHandler.post(() -> deliver(query, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    mainHandler.post(() -> fail(errorMessage));
                }
            });
            return;
        }
        try {
            deliver(query, geocoder.getFromLocationName(query, 1));
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    /** Hands the first address to the listener, with the fields it asked for. */
    private void deliver(String query, List<Address> addresses) {
        if (listener == null) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for " + query));
            return;
        }
        Address address = addresses.get(0);
        String name = address.getFeatureName() != null ? address.getFeatureName() : query;
        listener.onPlaceSelected(new Place(placeFields.contains(Place.Field.NAME) ? name : null,
                placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(address.getLatitude(), address.getLongitude()) : null));
    }

    private void fail(String errorMessage) {
        if (listener != null) {
            listener.onError(new Status(CommonStatusCodes.ERROR, errorMessage));
        }
    }
}
