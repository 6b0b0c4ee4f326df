/*
 * Per-message actions given to bindings: open the message's job, or resend the message.
 */
package com.calvaria.inbox.conversation.view;

public interface MessageActions {
    void onOpenJob();

    void onResend();
}
