/*
 * Holds one language entry (id, name and slug) mapped from the JSON keys shown. No constructor or
 * setter is declared, so the fields keep their defaults unless a deserializer sets them. Equality
 * and hash both use all three fields.
 */
package com.calvaria.model.advice;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WordPressLanguageFilter {
   @SerializedName("id")
   private int languageId;
   @SerializedName("name")
   @NotNull
   private String languageName;
   @SerializedName("slug")
   @NotNull
   private String languageSlug;

   public final int getLanguageId() {
      return this.languageId;
   }

   @NotNull
   public final String getLanguageSlug() {
      return this.languageSlug;
   }

   /**
    * Compares id first, then name, then slug; all three must match.
    */
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WordPressLanguageFilter)) {
         return false;
      } else {
         WordPressLanguageFilter that = (WordPressLanguageFilter)other;
         if (this.languageId != that.languageId) {
            return false;
         } else if (!Intrinsics.areEqual(this.languageName, that.languageName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.languageSlug, that.languageSlug);
         }
      }
   }

   public int hashCode() {
      // Folds the same three fields as equals with factor 31. It calls hashCode on both strings,
      // so they must be non-null by then.
      return (this.languageId * 31 + this.languageName.hashCode()) * 31 + this.languageSlug.hashCode();
   }

   @NotNull
   public String toString() {
      return "WordPressLanguageFilter(id=" + this.languageId + ", name=" + this.languageName + ", slug=" + this.languageSlug + ')';
   }
}
