package app.maps;

import androidx.collection.D;

import com.google.android.gms.maps.model.LatLng;

import app.util2.RolePermissions;

public final class LatLngFormatter {

    public final D cache;

    /**
     * Produces latitude, then a comma, then longitude, with no space. Each value first goes
     * through roundTo(3, ...).
     */
    public static String formatLatLng(LatLng latLng) {
        return RolePermissions.roundTo(3, latLng.latitude) + "," +
                RolePermissions.roundTo(3, latLng.longitude);
    }

    public LatLngFormatter() {
        cache = new D(24);
    }

}
