/*
 * Lists feedback templates, each with a fixed integer id; TEMPLATE_1 is the only one, with id 1.
 */
package com.calvaria.model.feedback2;

public enum FeedbackTemplate {
    TEMPLATE_1(1);

    private final int id;

    FeedbackTemplate(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
