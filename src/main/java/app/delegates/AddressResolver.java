/*
 * Turns coordinates into a one-line address through Android's Geocoder, and also holds shared
 * static session values that the friend-list adapters read. Both lookup methods ask the Geocoder
 * for at most one match, read every address line from index 0 to getMaxAddressLineIndex, and join
 * those lines with commas. Any exception during a lookup yields fallback text instead of
 * propagating to the caller.
 */
package app.delegates;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import z.p.c.i;

public final class AddressResolver {
    /**
     * Mutable static state with no synchronization; ChatListAdapter reads currentUserKey and
     * MemberListAdapter reads currentUserType and currentUserId on each bind, so a change shows
     * only on rows bound afterwards.
     */
    public static int currentUserId = -1;
    public static String currentUserKey = "";
    public static String currentUserType = "member";
    public static String fcmToken = "";
    public static boolean isActive = false;


    public static final String getAddressFromLatLng(Geocoder geoCoder, LatLng currentLatLng){
        if (geoCoder == null) {
            i.a("geoCoder");
            throw null;
        }
        if (currentLatLng == null) {
            i.a("currentLatLng");
            throw null;
        }

        // This fallback is kept when the lookup throws, including on an empty result list, where
        // get(0) fails. If getMaxAddressLineIndex is -1, the range 0..-1 is empty and the result
        // is an empty string, not this text.
        String address = "Unknown Address";
        try {
            Address firstAddress = (Address) geoCoder.getFromLocation(currentLatLng.latitude,
                    currentLatLng.longitude, 1).get(0);
            IntProgression lineRange = new IntRange(0, firstAddress.getMaxAddressLineIndex());
            ArrayList lines = new ArrayList<>(d.f.a.a.d.n.u.b.a(lineRange, 10));
            Iterator lineIndexes = lineRange.iterator();
            // Lines "1 Main St" and "Springfield" join to "1 Main St,Springfield" with no space;
            // limit -1 means nothing is cut off.
            while (lineIndexes.hasNext()) {
                lines.add(firstAddress.getAddressLine(((IntIterator) lineIndexes).nextInt()));
            }
            // address lines joined with ","
            address = CollectionsKt.joinToString(lines, ",", "", "", -1, "...", null);
        } catch (Exception ignored) {
               return address;
        }
        return address;
    }

    public static final String getAddressFromCoordinates(Geocoder geoCoder, String lat, String lon){
        if (geoCoder == null) {
            i.a("geoCoder");
            throw null;
        }
        if (lat == null) {
            i.a("lat");
            throw null;
        }
        if (lon == null) {
            i.a("long");
            throw null;
        }

        try {
            String newPlace = "Unknown Address";
            // Only when both the lat and lon checks against "NOT_SHARED" pass is a fixed text
            // returned, with no parsing and no Geocoder call.
            if (i.a((Object) lat, (Object) "NOT_SHARED") && i.a((Object) lon, (Object) "NOT_SHARED")) {
                newPlace = "Location not shared";
                return newPlace;
            } else {
                // Text that is not a number, such as "abc", makes parseDouble throw
                // NumberFormatException, which the catch below logs and turns into "Unknown
                // Address".
                double dlat = Double.parseDouble(lat);
                double dlong = Double.parseDouble(lon);
                LatLng latLng = new LatLng(dlat, dlong);
                Address firstAddress = (Address) geoCoder.getFromLocation(latLng.latitude,
                        latLng.longitude, 1).get(0);
                IntProgression lineRange = new IntRange(0, firstAddress.getMaxAddressLineIndex());
                ArrayList lines = new ArrayList<>(d.f.a.a.d.n.u.b.a(lineRange, 10));
                Iterator lineIndexes = lineRange.iterator();
                while (lineIndexes.hasNext()) {
                    lines.add(firstAddress.getAddressLine(((IntIterator) lineIndexes).nextInt()));
                }
                newPlace = CollectionsKt.joinToString(lines, ",", "", "", -1, "...", null);
                return newPlace;
            }
        } catch (Exception e) {
            Log.d("LocationRetriver", "error:");
            Log.d("LocationRetriver", "error:" + e.getLocalizedMessage());
            return "Unknown Address";
        }
    }
}
