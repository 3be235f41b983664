package welvenex.common.ui.adapterdelegates

/**
 * Marker interface to handle callbacks from ui actions and react on them.
 */
interface HasActionCallback {

    /**
     * In case we have a delegate that needs to trigger actions, set this property to get notified.
     */
    var actionCallback: AdapterDelegateAction.Callback?
}
