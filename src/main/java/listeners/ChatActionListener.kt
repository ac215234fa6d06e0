package listeners

/** What a ChatAdapter's rows act for: the chat screen. */
interface ChatActionListener
