package com.valvitor.feiteng.stubs;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the map SDK's location service (not served by a registry here): the device's last
 * known position from Android's own LocationManager, or null when it has none, as on this host.
 */
public class LocationFinder {
    public static Location locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no position either
        }
        return null;
    }
}
