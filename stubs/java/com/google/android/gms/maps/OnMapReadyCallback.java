// Stand-in for Google Maps (it needs Google Play services on a device): see GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
