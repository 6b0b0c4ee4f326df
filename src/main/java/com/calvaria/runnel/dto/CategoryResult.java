/*
 * Immutable per-category result holding an id, a score and a success flag, with value equality
 * over all three, so two results built from the same numbers compare equal.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;

public final class CategoryResult {
    // region properties
    @SerializedName("id")
    private final long id;
    @SerializedName("score")
    private final int score;
    @SerializedName("success")
    private final boolean success;
    // endregion

    // region Init
    public CategoryResult(long id, int score, boolean success) {
        this.id = id;
        this.score = score;
        this.success = success;
    }
    // endregion

    // region Functions
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryResult)) {
            return false;
        }
        CategoryResult categoryResult = (CategoryResult)other;
        if (this.id != categoryResult.id) {
            return false;
        }
        if (this.score != categoryResult.score) {
            return false;
        }
        return this.success == categoryResult.success;
    }

    public int hashCode() {
        // true adds 1 and false adds 0. For example, id 5, score 80 and success true give (5*31 +
        // 80)*31 + 1 = 7286.
        return (Long.hashCode(this.id) * 31 + this.score) * 31 + (this.success != false ? 1 : 0) ;
    }

    public String toString() {
        return "CategoryResult(id=" + this.id + ", score=" + this.score + ", success=" + this.success + ')';
    }
    // endregion
}
