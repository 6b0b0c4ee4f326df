package com.calvaria.feat_advice.list;

import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.AdviceCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Listener for the advice sections: clicks on categories and their items,
 * and the loading of the items of a category.
 */
public interface SectionListener {
    /**
     * Called when an advice item of a category is clicked.
     */
    void onItemClick(
            AdviceCategory category,
            AdvicePreview advice
    );
    /**
     * Called when a category is clicked.
     */
    void onCategoryClick(final AdviceCategory item);
    /**
     * Loads the advice items of a category.
     */
    void loadItems(
            AdviceCategory category,
            final Function1<? super List<AdvicePreview>, Unit> success,
            Function0<Unit> failure
    );
}
