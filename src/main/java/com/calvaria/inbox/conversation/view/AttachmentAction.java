/*
 * Click callback given to an attachment row binding as its view model.
 */
package com.calvaria.inbox.conversation.view;

public interface AttachmentAction {
    void onClick();
}
