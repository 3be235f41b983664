/*
 * Callback interface whose single method asks the implementer to show the preorder-disabled
 * dialog.
 */
package bottomnav.cutout

interface OnPreorderClick {
    fun showPreorderDisableDialog()
}
