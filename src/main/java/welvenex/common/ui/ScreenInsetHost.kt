package welvenex.common.ui

/**
 * Interface for hosting contexts (such as Activities) to expose their window insets (top and bottom)
 * Used by withTopInset() and withBottomInset() to provide padding/margins to any View inside them
 */
interface ScreenInsetHost {
    /** Cached top system-bar inset (status bar etc.). Null until first window-insets dispatch. */
    var insetTop: Int?

    /** Cached bottom system-bar inset, if known. */
    var insetBottom: Int?
}
