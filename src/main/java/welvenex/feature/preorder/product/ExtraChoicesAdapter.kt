/*
 * Builds a delegation adapter whose only delegate draws extra-choice checkbox rows, passing row
 * actions to the given callback.
 */
package welvenex.feature.preorder.product

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AnyListDelegationAdapter

class ExtraChoicesAdapter(callback: AdapterDelegateAction.Callback) : AnyListDelegationAdapter(callback) {

    init {
        addDelegates(
            ExtraChoiceSelectionItemDelegate()
        )
    }

}
