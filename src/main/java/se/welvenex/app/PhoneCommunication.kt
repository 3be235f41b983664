/*
 * Finds a connected node that advertises the capability "verify_remote_ehApp_phone_app" and opens
 * a deep link on that node. The capability query starts once, when the object is built.
 * findPhoneWithApp and onCapabilityChanged both store the first node they get in
 * androidPhoneWithApp and report through a Boolean callback whether one was found.
 * openEhAppAndGoToWearableSetting reads that node, so one of those two must have succeeded first;
 * otherwise the caller gets RemoteIntent.RESULT_FAILED at once.
 */
package se.welvenex.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.google.android.wearable.intent.RemoteIntent
import timber.log.Timber

class PhoneCommunication(private val applicationContext: Context) {
    /**
     * Holds the last node found. A later empty result leaves the earlier node in place rather than
     * clearing it.
     */
    private lateinit var androidPhoneWithApp: Node
    /**
     * Queried a single time at construction with FILTER_REACHABLE. Every later findPhoneWithApp
     * call attaches to this same Task, so once it has completed, each new listener gets the same
     * stored result instead of a fresh query.
     */
    private val capabilityTaskInfo: Task<CapabilityInfo> = Wearable.getCapabilityClient(applicationContext)
        .getCapability("verify_remote_ehApp_phone_app", CapabilityClient.FILTER_REACHABLE)

    fun onCapabilityChanged(capabilityInfo: CapabilityInfo, fSuccessCallback: (Boolean) -> Unit) {
        Timber.d("onCapabilityChanged(): $capabilityInfo")
        // When several nodes match, only the first in the set is used.
        val androidPhoneWithApp = capabilityInfo.nodes.firstOrNull()
        if (androidPhoneWithApp != null) {
            this.androidPhoneWithApp = androidPhoneWithApp
            fSuccessCallback(true)
        } else {
            fSuccessCallback(false)
        }
    }

    fun findPhoneWithApp(fSuccessCallback: (Boolean) -> Unit) {
        capabilityTaskInfo.addOnCompleteListener(object : OnCompleteListener<CapabilityInfo> {
            override fun onComplete(task: Task<CapabilityInfo>) {
                if (task.isSuccessful) {
                    Timber.d("Capability request successful ${task.result?.nodes}")

                    val androidPhoneWithApp = task.result?.nodes?.firstOrNull()
                    if (androidPhoneWithApp != null) {
                        this@PhoneCommunication.androidPhoneWithApp = androidPhoneWithApp
                        fSuccessCallback(true)
                    } else {
                        fSuccessCallback(false)
                    }
                } else {
                    Timber.d("Capability request failed to return any results")
                    fSuccessCallback(false)
                }
            }
        })
    }

    fun openEhAppAndGoToWearableSetting(fGetIntentResult: (Int) -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("eh://app.myespressohouse.com/enable_wearable"))
        // The remote node's result code reaches the callback on the looper of the thread that
        // created this Handler.
        val resultReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                fGetIntentResult(resultCode)
            }
        }
        if (this::androidPhoneWithApp.isInitialized) {
            RemoteIntent.startRemoteActivity(applicationContext, intent, resultReceiver, androidPhoneWithApp.id)
        } else {
            fGetIntentResult(RemoteIntent.RESULT_FAILED)
        }
    }
}
