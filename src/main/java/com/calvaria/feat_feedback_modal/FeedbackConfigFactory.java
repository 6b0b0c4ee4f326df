/*
 * Builds the FeedbackConfig for a sheet variant from string resources through one shared instance.
 * Variants 2 and 3 take the question-2 and question-3 titles and hint, and every other value, 1
 * included, takes the question-1 set. The yes and no answers use the same resources for all
 * variants.
 */
package com.calvaria.feat_feedback_modal;

import android.content.Context;

public final class FeedbackConfigFactory {
    /**
     * Holds no state, so one instance serves every caller; createConfig uses the Context only to
     * read strings.
     */
    public static final FeedbackConfigFactory INSTANCE = new FeedbackConfigFactory();

    private FeedbackConfigFactory() {
    }

    public final FeedbackConfig createConfig(Context context, int variant) {
        FeedbackConfig config;

        // For example, variant 0 or 7 reaches the default branch and gets the question-1 texts,
        // the same as variant 1.
        switch (variant) {
            case 2: {
                String closedTitle = context.getString(R.string.ability_test_feedback_card_question_2_closed_question_title);

                String yesAnswer = context.getString(R.string.ability_test_feedback_yes);

                String noAnswer = context.getString(R.string.ability_test_feedback_no);

                String openTitle = context.getString(R.string.ability_test_feedback_card_question_2_open_question_title);

                String openHint = context.getString(R.string.ability_test_feedback_card_question_2_open_question_hint);

                // Argument order follows the constructor: closed title, first answer, second
                // answer, open title, open hint.
                config = new FeedbackConfig(closedTitle, yesAnswer, noAnswer, openTitle, openHint);
                break;
            }

            case 3: {
                String closedTitle = context.getString(R.string.ability_test_feedback_card_question_3_closed_question_title);

                String yesAnswer = context.getString(R.string.ability_test_feedback_yes);

                String noAnswer = context.getString(R.string.ability_test_feedback_no);

                String openTitle = context.getString(R.string.ability_test_feedback_card_question_3_open_question_title);

                String openHint = context.getString(R.string.ability_test_feedback_card_question_3_open_question_hint);

                config = new FeedbackConfig(closedTitle, yesAnswer, noAnswer, openTitle, openHint);

                break;
            }
            default: {
                String closedTitle = context.getString(R.string.ability_test_feedback_card_question_1_closed_question_title);

                String yesAnswer = context.getString(R.string.ability_test_feedback_yes);

                String noAnswer = context.getString(R.string.ability_test_feedback_no);

                String openTitle = context.getString(R.string.ability_test_feedback_card_question_1_open_question_title);

                String openHint = context.getString(R.string.ability_test_feedback_card_question_1_open_question_hint);

                config = new FeedbackConfig(closedTitle, yesAnswer, noAnswer, openTitle, openHint);

                break;
            }
        }
        return config;
    }
}
