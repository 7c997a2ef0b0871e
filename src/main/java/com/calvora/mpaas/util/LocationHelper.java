/*
 * Finds the device's position and turns it into an address. setAddressCallback takes the newest
 * last-known fix from any enabled provider, or requests one update from the first enabled
 * non-passive provider. report geocodes the fix and calls back with the address and coordinates.
 * One shared instance keeps only the application context.
 */
package com.calvora.mpaas.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * The device's position and its address. The newest known fix is used; without one, the next fix
 * of an enabled provider. The callback comes on the caller's thread for a known fix, else on the
 * main thread.
 */
public class LocationHelper {

    private static LocationHelper instance;
    private final Context context;

    private LocationHelper(Context context) {
        // Keeping the application context means the singleton does not hold the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's activity is used, and only for its application context.
     */
    public static synchronized LocationHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new LocationHelper(activity);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void setAddressCallback(final AddressCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            // Of all enabled providers' cached fixes, the one with the latest timestamp wins.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // The passive provider is removed after the scan, so its cached fix still counts, but it
        // is never asked for a new one.
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (best != null) {
            report(best, callback);
        } else if (!providers.isEmpty()) {
            // Asks for one fix only, on the main looper, from whichever provider the list has
            // first.
            manager.requestSingleUpdate(providers.get(0), new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    report(location, callback);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        }
    }

    private void report(Location location, AddressCallback callback) {
        Address address = null;
        try {
            // At most one address is asked for. IOException and IllegalArgumentException are
            // caught, so a lookup failure or bad coordinates still report the position, with a
            // null address.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // the position is still reported without an address
        }
        // Longitude comes before latitude in the callback, which is the reverse of the Location
        // getters' usual order.
        callback.onGetAddress(address, location.getLongitude(), location.getLatitude());
    }

    public interface AddressCallback {
        void onGetAddress(Address address, double longitude, double latitude);
    }
}
