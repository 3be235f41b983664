package welvenex.core

// State machine that tells where in the user flow we are.
enum class ApplicationStates {
    /**
     * The flow is strictly linear, and each state names only its successor.
     */
    MSISDN {
        override fun moveState(): ApplicationStates = SMSCODE
    },
    SMSCODE {
        override fun moveState(): ApplicationStates = VERIFY
    },
    VERIFY {
        override fun moveState(): ApplicationStates = TERMS
    },
    TERMS {
        override fun moveState(): ApplicationStates = REGISTERED
    },
    REGISTERED {
        // Moving on from REGISTERED wraps back to MSISDN, so calling moveState repeatedly cycles
        // the flow from the start.
        override fun moveState(): ApplicationStates = MSISDN
    };

    /**
     * Returns the next state in the flow.
     */
    abstract fun moveState(): ApplicationStates
}
