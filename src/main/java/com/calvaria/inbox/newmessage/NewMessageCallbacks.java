package com.calvaria.inbox.newmessage;

/**
 * Callbacks of the [NewMessageActivity].
 */
public interface NewMessageCallbacks {
    /**
     * Called when the user cancels composing the message.
     */
    void onCancelClick();

    void onAttachClick();

    /**
     * Called when the user asks to send the composed message.
     */
    void onSendClick();
}
