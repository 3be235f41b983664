/*
 * Declares how to send a string message to a wearable node at a path.
 */
package welvenex.core

import android.content.Context

interface WearableCommunication {
    fun sendMessage(context: Context, nodeId: String, path: String, message: String)
}
