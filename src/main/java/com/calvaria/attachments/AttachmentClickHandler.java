package com.calvaria.attachments;

/**
 * Receives a tap on an attachment row.
 */
public interface AttachmentClickHandler {
    void onClick();
}
