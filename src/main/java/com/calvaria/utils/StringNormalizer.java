package com.calvaria.utils;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Text forms used to compare names regardless of accents.
 */
public final class StringNormalizer {
    private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringNormalizer() {
    }

    /** "École Polytechnique" gives "Ecole Polytechnique". */
    public static String stripAccents(String text) {
        return COMBINING_MARKS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
    }
}
