package updatelistener

/** The screen that an in-app update check reports back to. */
interface UpdateListener
