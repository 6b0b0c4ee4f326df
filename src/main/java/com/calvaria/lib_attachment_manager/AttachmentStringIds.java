/*
 * Holds the resource id for the default document-picker title.
 */
package com.calvaria.lib_attachment_manager;

public final class AttachmentStringIds {
  public static final int addPdfTitle =     2131886223; // 0x7f12008f
}
