package ir.valneno.ibastani_app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Chooses the delivery point: a tap on the map puts a marker there, stores the point and closes.
 * The point is stored in millionths of a degree under LatMap and LongMap, the longs that
 * FragmentBasket.finalSendtoOrder sends with the order.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                googleMap.addMarker(new MarkerOptions().position(point));
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Global.context).edit();
                editor.putLong("LatMap", Math.round(point.latitude * 1e6));
                editor.putLong("LongMap", Math.round(point.longitude * 1e6));
                editor.commit();
                finish();
            }
        });
    }
}
