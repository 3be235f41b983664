/*
 * Sets up process-wide services when the app starts and connects the phone to paired wearables.
 * onCreate first assigns the static instance, then starts Firebase, Koin and the icon fonts. Only
 * outside a ProcessPhoenix restart process does it go on to time zone data, StrictMode,
 * Crashlytics, Rx error logging, Timber, wearable discovery and the Maps renderer. Wearable
 * discovery stores node sets in Constants.wearNodesWithApp and Constants.wearNodesWithoutApp.
 * Those sets are refreshed when the capability changes. Messages leave as Data Layer items. The
 * companion object exposes the instance as a static Context.
 */
package se.welvenex.app

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.StrictMode
import com.welvenex.common.util.Constants
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.processphoenix.ProcessPhoenix
import com.jakewharton.threetenabp.AndroidThreeTen
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import welvenex.core.EhBuildConfig
import welvenex.core.WearableCommunication
import welvenex.core.prefs.EhPrefs
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import se.welvenex.app.errorhandling.ProductionTree
import timber.log.Timber

class WelveNexApplication :
    Application(),
    CapabilityClient.OnCapabilityChangedListener,
    DataClient.OnDataChangedListener, WearableCommunication, OnMapsSdkInitializedCallback {

    private val prefs: EhPrefs by inject()
    /**
     * Resolved lazily by Koin on first access, so it may only be read after
     * initDependencyInjection has run; the helper methods called later in onCreate depend on that.
     */
    private val buildConfig: EhBuildConfig by inject()

    override fun onCreate() {
        super.onCreate()
        // This is assigned before Koin starts, so context already works while modules are
        // being built. Any code that reads context before onCreate runs fails with the !!
        // below.
        application = this
        // Firebase's start-up provider does this before onCreate where the libraries' manifests are
        // merged; otherwise it happens here. An app already initialised is returned as it is.
        FirebaseApp.initializeApp(this)
        initDependencyInjection()

        // Registered before the Phoenix check, so icons also render in the restart process.
        Iconics.registerFont(FontAwesome)
        Iconics.registerFont(GoogleMaterial)

        // The ProcessPhoenix restart process stops here with only Firebase, Koin and fonts ready;
        // everything below runs only in the normal app process.
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            return
        }
        AndroidThreeTen.init(this)
        initializeStrictModeDefaults()
        initializeCrashLytics()
        initializeRxJavaErrorHandler()
        // Trees are planted before the wearable calls below, so their Timber.d output has
        // somewhere to go.
        initializeLog()
        addWearableListeners()
        findWearDevices()
        initializeMaps()
    }

    private fun initDependencyInjection() {
        startKoin {
            androidContext(this@WelveNexApplication)
            // Reads EhBuildConfigImpl directly because the injected buildConfig cannot be resolved
            // until this Koin start-up block has finished.
            if (EhBuildConfigImpl.DEBUG) {
                androidLogger(Level.DEBUG)
            }
            modules(appModules())
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on a device the
     * listeners stay registered for the whole process lifetime.
     */
    override fun onTerminate() {
        super.onTerminate()
        removeWearableListeners()
    }

    private fun findWearDevices() {
        findWearDevicesWithApp(this)
        findAllWearDevices(this)
    }

    // *** WEARABLE ***

    private fun addWearableListeners() {
        // The capability name must be the same string here, in removeWearableListeners and in
        // findWearDevicesWithApp, or the events and queries refer to different capabilities.
        Wearable.getCapabilityClient(this).addListener(
            this,
            "verify_remote_ehApp_wear_app"
        )
        Wearable.getDataClient(this).addListener(this)
    }

    private fun removeWearableListeners() {
        Wearable.getCapabilityClient(this).removeListener(
            this,
            "verify_remote_ehApp_wear_app"
        )
        Wearable.getDataClient(this).removeListener(this)
    }

    /**
     * The nodes from the event are stored at once; findWearDevices then queries again
     * asynchronously, so wearNodesWithApp may be overwritten a moment later by the reachable-only
     * result.
     */
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        val connectedNodes: Set<Node> = capabilityInfo.nodes
        updateNodes(connectedNodes)
        findWearDevices()
    }

    /**
     * Only TYPE_CHANGED events are logged; deleted items are ignored and nothing else is done with
     * the data.
     */
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        for (event in dataEvents) {
            if (event.type == DataEvent.TYPE_CHANGED) {
                Timber.d("EspressoApplication onDataChanged: $event")
            }
        }
    }

    private fun updateNodes(nodes: Set<Node>) {
        Constants.wearNodesWithApp = nodes
    }

    private fun findAllWearDevices(application: Application) {
        // Every connected node counts here, whether or not it has the app, and the set goes to
        // wearNodesWithoutApp; on failure or a null result the previous value stays.
        val nodeListTask = Wearable.getNodeClient(application).connectedNodes
        nodeListTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Node request successful ${task.result}")
                task.result?.let {
                    Constants.wearNodesWithoutApp = it
                }
            } else {
                Timber.d("Node request failed to return any results")
            }
        }
    }

    private fun findWearDevicesWithApp(application: Application) {
        // FILTER_REACHABLE limits the answer to nodes with the capability that can be reached now,
        // not every node that ever advertised it.
        val capabilityInfoTask = Wearable.getCapabilityClient(application)
            .getCapability(
                "verify_remote_ehApp_wear_app", CapabilityClient.FILTER_REACHABLE
            )

        capabilityInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Capability request successful ${task.result?.nodes}")

                task.result?.nodes?.let {
                    Constants.wearNodesWithApp = it
                }
                Timber.d("Capable nodes: ${Constants.wearNodesWithApp}")
            } else {
                Timber.d("Capability request failed to return any results")
            }
        }
    }

    /**
     * nodeId and path are ignored; the message becomes a single Data Layer item, and the Data
     * Layer syncs that item to every connected node.
     */
    override fun sendMessage(context: Context, nodeId: String, path: String, message: String) {
        sendMessageToWearableByDataClient(context, message)
    }

    private fun sendMessageToWearableByDataClient(
        context: Context,
        barcode: String
    ) {
        // The path and key are fixed, so each call replaces the previous item; putting an
        // identical value again does not count as a data change for receivers.
        val dataMap = PutDataMapRequest.create("/wearable-barcode-activity")
        dataMap.dataMap.putString("wearableMemberNumber", barcode)
        val request: PutDataRequest = dataMap.asPutDataRequest()
        // Urgent items are synced right away instead of waiting to be batched.
        request.setUrgent()

        Wearable.getDataClient(context).putDataItem(request)
    }

    // *** WEARABLE END ***

    // *** STRICT MODE ***

    private fun initializeStrictModeDefaults() {
        // Applies only to debug builds and penaltyLog only writes to the log, so violations never
        // crash the app.
        if (buildConfig.DEBUG) {
            StrictMode.VmPolicy.Builder()
                .detectFileUriExposure()
                .penaltyLog()
                .apply {
                    // detectNonSdkApiUsage exists only from API 28, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        detectNonSdkApiUsage()
                    }
                }.build().also {
                    StrictMode.setVmPolicy(it)
                }
        }
    }

    // *** STRICT MODE END ***

    // *** CRASHLYTICS ***

    private fun initializeCrashLytics() {
        // Collection is switched on or off to match the CRASHLYTICS flag.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(buildConfig.CRASHLYTICS)
    }

    // *** CRASHLYTICS END ***

    // *** RX JAVA ***

    private fun initializeRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber would otherwise go to the thread's
        // uncaught exception handler and end the process; here they are only logged.
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.tag("RxJavaError").e(throwable, throwable.localizedMessage)
        }
    }

    // *** RX JAVA END ***

    // *** LOGGING ***

    private fun initializeLog() {
        if (buildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(ProductionTree())
        }
    }

    // *** LOGGING END ***

    // *** MAPS ***
    private fun initializeMaps() {
        // The result is reported to onMapsSdkInitialized on this instance, which names the
        // renderer actually chosen.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Timber.d("The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Timber.d("The legacy version of the renderer is used.")
        }
    }
    // *** MAPS END ***

    companion object {
        /**
         * Null until onCreate assigns it; only this class can set it.
         */
        var application: Application? = null
            private set

        /**
         * Returns the application context, not the Application object, so the value is the same
         * whichever instance is read.
         */
        val context: Context
            get() = application!!.applicationContext
    }
}
