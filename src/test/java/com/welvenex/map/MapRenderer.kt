package com.welvenex.map

import androidx.fragment.app.Fragment
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Test helper standing in for the Maps renderer, which can't run under Robolectric: installs the
 * camera-update and icon factories the renderer would install, and hands the callbacks a map
 * fragment holds from getMapAsync a GoogleMap that records the markers placed and the info-window
 * click listener.
 */
class MapRenderer {
    /**
     * In placement order; clickInfoWindow's index counts in this order.
     */
    val markers = mutableListOf<MarkerOptions>()
    /**
     * Kept parallel to markers: the nth entry is what the nth addMarker returned.
     */
    private val markerDelegates = mutableListOf<zzx>()
    private var infoWindowClickListener: Any? = null
    var myLocationEnabled = false
        private set

    /**
     * Every map call goes through this proxy; calls not listed answer the default for their return
     * type so the app's code runs on.
     */
    val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
        when (method.name) {
            "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { m, _ -> default(m) }
            "addMarker" -> marker().also { markers += args!![0] as MarkerOptions; markerDelegates += it }
            "setOnInfoWindowClickListener" -> { infoWindowClickListener = args!![0]; null }
            "setMyLocationEnabled" -> { myLocationEnabled = args!![0] as Boolean; null }
            else -> default(method)
        }
    })

    init {
        // Both static factories fail until initialised, so this must run before the app builds any
        // camera update or icon.
        CameraUpdateFactory.zza(wrapping(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(wrapping(zzi::class.java))
    }

    /** Gives the map to what [fragment] (a SupportMapFragment) was asked to call once it is ready. */
    fun deliverTo(fragment: Fragment) {
        // The deferred lifecycle helper has no public accessor; its field is found by the
        // superclass's simple name.
        val helper = fragment.javaClass.declaredFields.first { it.type.superclass?.simpleName == "DeferredLifecycleHelper" }
            .apply { isAccessible = true }.get(fragment)
        // Every list field is searched and only OnMapReadyCallback entries are called, so other
        // lists on the helper are passed over.
        helper.javaClass.declaredFields.filter { List::class.java.isAssignableFrom(it.type) }
            .flatMap { (it.apply { isAccessible = true }.get(helper) as List<*>).filterIsInstance<OnMapReadyCallback>() }
            .forEach { it.onMapReady(map) }
    }

    /** Taps the info window of the [index]th marker placed. */
    fun clickInfoWindow(index: Int) {
        // Fails if the app never set an info-window listener.
        val listener = infoWindowClickListener!!
        // The listener's method is found by its one parameter type and given the delegate at the
        // same index as markers[index].
        listener.javaClass.methods.single { it.parameterTypes.contentEquals(arrayOf(zzx::class.java)) }
            .apply { isAccessible = true }.invoke(listener, markerDelegates[index])
    }

    /** What the icon of [options] was made from (a drawable id for BitmapDescriptorFactory.fromResource). */
    fun iconOf(options: MarkerOptions): Any? = (ObjectWrapper.unwrap(options.icon!!.zza()) as List<*>).single()

    /** A marker delegate keeping the tag the app sets on it. */
    private fun marker(): zzx {
        // Per-marker state, so what the app stores on a marker comes back when it reads the marker
        // again.
        var tag: IObjectWrapper? = null
        // lateinit so the handler below can compare an argument with this very proxy.
        lateinit var self: zzx
        self = proxy(zzx::class.java) { method, args ->
            when {
                // Matched by signature, not name: a no-argument call returning a wrapper reads the
                // tag.
                method.returnType == IObjectWrapper::class.java && args.isNullOrEmpty() -> tag
                // A void call with one wrapper argument stores it as the tag.
                method.returnType == Void.TYPE && args?.singleOrNull() is IObjectWrapper -> { tag = args[0] as IObjectWrapper; null }
                // A boolean call given one proxy of this type is equality, answered by identity.
                method.returnType == java.lang.Boolean.TYPE && args?.singleOrNull() is zzx -> args[0] === self
                else -> default(method)
            }
        }
        return self
    }

    /** A factory whose products wrap the arguments they were made from. */
    private fun <T> wrapping(type: Class<T>): T = proxy(type) { method, args ->
        if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(args?.toList().orEmpty()) else default(method)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when {
                // Object methods answer by identity, so proxies can be compared and kept in
                // collections; toString gives the interface name.
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> self === args!![0]
                    "hashCode" -> System.identityHashCode(self)
                    else -> type.simpleName
                }
                // There is no binder behind these in-process proxies.
                method.name == "asBinder" -> null
                else -> answer(method, args)
            }
        } as T

    /**
     * A proxy returning null for a primitive return type throws on unboxing, so boolean, int and
     * float get zero values.
     */
    private fun default(method: Method): Any? = when (method.returnType) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        else -> null
    }
}
