/*
 * Keeps four fixed slug lists, one per supported language, and picks one of them lazily from the
 * app language the first time it is needed. filterBySlugs turns a list of advice categories into
 * the categories whose slug appears in that chosen list. The output follows the slug list's order,
 * not the input's. The Lazy caches its first value, so later calls keep the list chosen on the
 * first one even if the language changes.
 */
package com.calvaria.model.advice;

import com.calvaria.utils.LocaleUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategorySlugs {
   @NotNull
   private static final ArrayList<String> englishSlugs = CollectionsKt.arrayListOf(new String[]{"interviews", "career-tips", "inspiration", "city-guide"});
   @NotNull
   private static final ArrayList<String> frenchSlugs = CollectionsKt.arrayListOf(new String[]{"interview", "carriere", "inspirations", "city-guides"});
   @NotNull
   private static final ArrayList<String> spanishSlugs = CollectionsKt.arrayListOf(new String[]{"entrevistas", "consejos-de-carrera", "inspiracion", "guia-de-ciudad"});
   @NotNull
   private static final ArrayList<String> italianSlugs = CollectionsKt.arrayListOf(new String[]{"interviste", "consigli-di-carriera", "ispirazione", "guida-citta"});
   // Slug list for the app language, English when the language has no own list
   @NotNull
   private static final Lazy<ArrayList<String>> localizedSlugs = LazyKt.lazy(() -> {
      // Any language code other than the three listed falls to English. The switch runs once,
      // inside the Lazy initializer.
      switch (LocaleUtils.INSTANCE.getCurrentLanguage()) {
         case "it":
            return getItalianSlugs();
         case "fr":
            return getFrenchSlugs();
         case "es":
            return getSpanishSlugs();
         default:
            return getEnglishSlugs();
      }
   });

   @NotNull
   public static final ArrayList<String> getEnglishSlugs() {
      // Returns the shared static list itself, so changes made through it reach every caller and,
      // for the active language, filterBySlugs.
      return englishSlugs;
   }

   @NotNull
   public static final ArrayList<String> getSpanishSlugs() {
      return spanishSlugs;
   }

   @NotNull
   public static final ArrayList<String> getFrenchSlugs() {
      return frenchSlugs;
   }

   @NotNull
   public static final ArrayList<String> getItalianSlugs() {
      return italianSlugs;
   }

   /**
    * Walks the localized slugs in order and, for each one, scans categories for the first entry
    * with an equal slug, then appends that entry. So the output keeps at most one category per
    * slug and drops categories whose slug is not listed. Example with English: [inspiration,
    * interviews, news] gives [interviews, inspiration]. In the worst case every slug costs a full
    * scan, so the work is slugs times categories.
    */
   @NotNull
   public static final List<AdviceCategory> filterBySlugs(@NotNull List<AdviceCategory> categories) {
      // Throws at once if categories is null.
      Intrinsics.checkNotNullParameter(categories, "<this>");
      Iterable<String> slugs = getLocalizedSlugs();
      ArrayList<AdviceCategory> result = new ArrayList<>();
      Iterator<String> slugIterator = slugs.iterator();

      while(slugIterator.hasNext()) {
         String slug = slugIterator.next();
         Iterator<AdviceCategory> categoryIterator = categories.iterator();

         AdviceCategory found;
         while(true) {
            if (!categoryIterator.hasNext()) {
               // The reset is needed: otherwise found would still hold the last category examined
               // and be added even though its slug did not match.
               found = null;
               break;
            }

            found = categoryIterator.next();
            if (Intrinsics.areEqual(found.getSlug(), slug)) {
               break;
            }
         }

         if (found != null) {
            result.add(found);
         }
      }

      return result;
   }

   /**
    * Reading the Lazy runs the language switch on first access only.
    */
   private static final ArrayList<String> getLocalizedSlugs() {
      return localizedSlugs.getValue();
   }
}
