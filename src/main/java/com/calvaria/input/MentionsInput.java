package com.calvaria.input;

/**
 * Actions of the post editor: publish, the mention trigger, the visibility picker, and adding or
 * removing images and a link.
 */
public interface MentionsInput {

    void onPublishClicked();

    void onMentionTriggerClicked();

    void onRemoveLinkClicked();

    void onVisibilityClicked();

    void onAddImagesClicked();

    void onAddLinkClicked();
}
