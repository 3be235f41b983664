package com.welvenex.profile.receipts

    /**
     * Request code for the save-file flow; it must stay distinct from the fragment's other request
     * codes.
     */
    private const val SAVE_FILE = 4000
