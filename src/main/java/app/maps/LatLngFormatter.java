package app.maps;

import androidx.collection.LruCache;

import com.google.android.gms.maps.model.LatLng;
import com.ralvolia.core.location.data.model.LocationData;

import app.util2.RolePermissions;

public final class LatLngFormatter {

    public final LruCache<String, LocationData> cache;

    /**
     * Produces latitude, then a comma, then longitude, with no space. Each value first goes
     * through roundTo(3, ...).
     */
    public static String formatLatLng(LatLng latLng) {
        return RolePermissions.roundTo(3, latLng.latitude) + "," +
                RolePermissions.roundTo(3, latLng.longitude);
    }

    public LatLngFormatter() {
        cache = new LruCache<>(24);
    }

    /**
     * Points that round to the same key share one entry, so nearby positions hit the cache.
     */
    public LocationData get(LatLng latLng) {
        return cache.get(formatLatLng(latLng));
    }

    public void put(LatLng latLng, LocationData data) {
        cache.put(formatLatLng(latLng), data);
    }

}
