/*
 * Extends RxLocation so callers get the device's last known location only when fine or coarse
 * location permission is granted, and an empty Maybe otherwise, which avoids a permission failure
 * at the call.
 */
package welvenex.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.patloew.rxlocation.RxLocation
import io.reactivex.Maybe

@SuppressLint("MissingPermission")
fun RxLocation.lastLocationIfPermitted(context: Context): Maybe<Location> = when {
    // Either permission is enough; the empty branch is taken only when both are denied.
    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED -> Maybe.empty()
    else -> location().lastLocation()
}
