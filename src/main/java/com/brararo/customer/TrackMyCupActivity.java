/*
 * Shows where the day's delivery executive is and lets the customer phone them. onCreate fills the
 * name and number from the intent, then starts two independent asynchronous steps: loading the map
 * fragment and requesting the executive's location. Each step stores its result in its own field
 * (googleMap or locationResponse) and then calls showMarkers. showMarkers draws nothing until both
 * fields are set, so whichever step finishes second does the drawing.
 */
package com.brararo.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.Map.CustomMapFragment;
import com.brararo.customer.Model.LocationRequest;
import com.brararo.customer.Model.LocationResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tracks today's delivery: the executive's name and number from the "name", "number" and "id"
 * extras, a call action, and the executive's and customer's positions from live/location on the map.
 * The markers are placed once both the map and the location have arrived, in either order.
 */
public class TrackMyCupActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tvName, tvCall;
    LinearLayout lytCall;
    /**
     * Null until onMapReady runs; showMarkers checks it before touching the map.
     */
    GoogleMap googleMap;
    /**
     * Null until a response with status 200 arrives, and only then does showMarkers have
     * coordinates to draw.
     */
    LocationResponse locationResponse;
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme. setDefaultNightMode sets the process-wide default, so it also
        // affects AppCompat activities opened later.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_track_my_cup);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        iv_back = findViewById(R.id.iv_back);
        tvName = findViewById(R.id.tvName);
        tvCall = findViewById(R.id.tvCall);
        lytCall = findViewById(R.id.lytCall);
        // A missing extra gives null, which TextView shows as empty text. The number shown here is
        // what the call button later dials.
        tvName.setText(getIntent().getStringExtra("name"));
        tvCall.setText(getIntent().getStringExtra("number"));

        lytCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The number is read back from the TextView, not from the
                // intent.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvCall.getText().toString())));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The map is looked up through the platform fragment manager, so the layout's map fragment
        // must be a CustomMapFragment held there. Any other type makes this cast throw.
        CustomMapFragment mapFragment = (CustomMapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // If the location has not arrived yet, showMarkers returns at once and the
                // location callback draws later.
                googleMap = map;
                showMarkers();
            }
        });
        // Runs alongside map loading rather than after it.
        getLocation();
    }

    public void getLocation() {
        LocationRequest locationRequest = new LocationRequest();
        // The executive id comes from the "id" extra and is sent as it is.
        locationRequest.setDeliveryExecutiveId(getIntent().getStringExtra("id"));
        Call<LocationResponse> call = mAPIService.getLocation(locationRequest);
        call.enqueue(new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                // A non-2xx HTTP response is ignored: no toast and no markers.
                if (response.isSuccessful()) {
                    // The body's own status field decides success. Any value other than 200 shows
                    // the server's message instead.
                    if (response.body().getStatus() == 200) {
                        locationResponse = response.body();
                        showMarkers();
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void showMarkers() {
        // Join point for the two asynchronous steps; whichever callback arrives first ends here.
        if (googleMap == null || locationResponse == null) {
            return;
        }
        try {
            // Coordinates arrive as strings. A null or non-numeric value throws here, before the
            // map is cleared, and lands in the catch below.
            LatLng executive = new LatLng(Double.parseDouble(locationResponse.getData().getLatitude()),
                    Double.parseDouble(locationResponse.getData().getLongitude()));
            // Removes earlier markers so that a repeated call does not stack duplicates.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(executive)
                    .title(getString(R.string.DeliveryBoyLocation)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_delivery_icon)));
            // The home marker is optional; without customer data only the executive is shown.
            if (locationResponse.getCustomerUser() != null) {
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(locationResponse.getCustomerUser().getLatitude()),
                                Double.parseDouble(locationResponse.getCustomerUser().getLongitude())))
                        .title(getString(R.string.HomeLocation)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_location)));
            }
            // Centres on the executive, not the customer, at zoom level 14.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(executive, 14));
        } catch (Exception e) {
            // If the customer's coordinates fail to parse, the executive marker is already on the
            // map but the camera has not moved.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.Sorry_unable_to_create_maps), Toast.LENGTH_SHORT).show();
        }
    }
}
