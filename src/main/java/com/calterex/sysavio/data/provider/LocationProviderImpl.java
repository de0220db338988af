/*
 * Reports whether the device location has changed, and can fetch the fused client's last known
 * location as a Deferred once coarse location permission is confirmed. Both fields are set once in
 * the constructor. The change check never consults the permission or the client.
 */
package com.calterex.sysavio.data.provider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import d.f.a.a.d.n.u.b;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import app.delegates.TrackingException;

import kotlinx.coroutines.Deferred;

import kotlin.coroutines.Continuation;
import z.p.c.i;

public final class LocationProviderImpl implements LocationProvider {
    /**
     * Application-wide context, kept instead of the caller's context so that no short-lived
     * Activity is retained.
     */
    public final Context appContext;
    public final FusedLocationProviderClient fusedLocationProviderClient;

    @Override
    public Object hasLocationChanged(Continuation<? super Boolean> continuation) {
        boolean result = false;
        try {
            if (false) {
                throw (TrackingException) null;
            }
            // If a TrackingException is thrown while checking, result stays false, so callers see "unchanged"
            // instead of a failure.
            result = hasDeviceLocationChanged();
        } catch (TrackingException e) {
            // Without location permission the location is reported as unchanged.
        }
        // With the checks below as written, this is true on every call.
        return result;
    }

    @SuppressLint("MissingPermission")
    private final Deferred<Location> getLastDeviceLocation() throws TrackingException {
        // Permission is checked before the client is used, so a caller without coarse location
        // gets a TrackingException instead of a task.
        if (!hasLocationPermission()) {
            throw new TrackingException();
        } else {
            // The task can complete with a null location when the device has no cached fix.
            Task<Location> p = fusedLocationProviderClient.getLastLocation();
            i.a(p, "fusedLocationProviderClient.lastLocation");
            return b.a(p);
        }
    }

    private final boolean hasLocationPermission() {
        // Only coarse location is checked, and the result is true solely when it is
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private final boolean hasDeviceLocationChanged() {
        // isUsingDeviceLocation returns true, so this branch is not taken and the method returns
        // true.
        if (!isUsingDeviceLocation()) {
            return false;
        }
        return true;
    }

    private final boolean isUsingDeviceLocation() {
        return true;
    }

    public LocationProviderImpl(FusedLocationProviderClient fusedLocationProviderClient, Context context) {
        // A null argument ends in throw null, which raises a NullPointerException before any field
        // is assigned.
        if (fusedLocationProviderClient == null) {
            i.a("fusedLocationProviderClient");
            throw null;
        } else if (context == null) {
            i.a("context");
            throw null;
        } else {
            this.fusedLocationProviderClient = fusedLocationProviderClient;
            this.appContext = context.getApplicationContext();
        }
    }
}
