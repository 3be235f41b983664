package welvenex.common.ui.adapterdelegates

/**
 * Common callbacks for all delegate actions.
 */
interface AdapterDelegateAction {

    /**
     * General callback that allows so implement event handling in a generic way
     */
    interface Callback {
        /**
         * Receives every action from every delegate that shares this callback, so the handler must
         * tell actions apart by type.
         */
        fun onAction(action: AdapterDelegateAction)
    }
}
