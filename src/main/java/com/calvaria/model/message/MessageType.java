/*
 * Lists the message kinds that Message.getMessageType can return.
 */
package com.calvaria.model.message;

public enum MessageType {
    simple,
    job,
    other
}
