/*
 * Declares callback-style reads of advice content: a page of previews with optional language,
 * category and keyword filters, one article by slug, and the lists of available language and
 * category filters. Each call reports its result through success or a WordPressError through
 * error, and returns a Disposable the caller keeps in order to cancel the request.
 */
package com.calvaria.lib_network_advice;

import com.calvaria.model.advice.Advice;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.WordPressLanguageFilter;
import com.calvaria.model.error.WordPressError;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface AdviceRepository {

    Disposable getAdvices(int page, WordPressLanguageFilter languageFilter, AdviceCategory categoryFilter,
                          String keyword, Function1<? super List<AdvicePreview>, Unit> success,
                          Function1<? super WordPressError, Unit> error);

    Disposable getAdvice(String slug, Function1<? super Advice, Unit> success, Function1<? super WordPressError, Unit> error);

    Disposable getLanguageFilters(Function1<? super List<WordPressLanguageFilter>, Unit> success, Function1<? super WordPressError, Unit> error);

    Disposable getCategoryFilters(Function1<? super List<AdviceCategory>, Unit> success, Function1<? super WordPressError, Unit> error);

}
