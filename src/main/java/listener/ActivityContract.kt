package listener

/** The screen that hosts a VoiceSearchFragment. */
interface ActivityContract
