/*
 * Row callbacks for one attachment: open it or delete it.
 */
package com.calvaria.feat_member_profile_edition.edit;

public interface AttachmentItemListener {
    void open();

    void delete();
}
