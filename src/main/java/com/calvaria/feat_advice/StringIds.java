/*
 * Two constants alias one loading message string; searchTitle aliases the search title.
 */
package com.calvaria.feat_advice;

public final class StringIds {
    public static final int loadingMessage = R.string.advice_loading_message;
    public static final int loading_message = R.string.advice_loading_message;
    public static final int searchTitle = R.string.advice_search_title;
}
