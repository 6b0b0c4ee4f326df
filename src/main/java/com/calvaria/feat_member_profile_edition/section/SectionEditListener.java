/*
 * Callbacks the section edit layout invokes for a section's user actions.
 */
package com.calvaria.feat_member_profile_edition.section;

public interface SectionEditListener {
  void openAttachment();

  void removeLink();

  void pickFile();

  void deleteSection();

  void addLink();
}
