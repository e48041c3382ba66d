/*
 * Pairs a status and an optional message with a list of Category2 values. Unlike the app list
 * models, it has no paging flag.
 */
package app.model;

import status.ResultStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryModel {
    public final ResultStatus status;
    public final String message;
    public final List<Category2> categories;

    /**
     * Only categories is checked for null, and the ArrayList is kept by reference.
     */
    public CategoryModel(ResultStatus status, String message, ArrayList<Category2> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.status = status;
        this.message = message;
        this.categories = categories;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;

        if(!(o instanceof CategoryModel)) return false;
        CategoryModel that = (CategoryModel)o;
        // Reference comparison on status.
        if(this.status != that.status) return false;
        if(!Intrinsics.areEqual(this.message, that.message)) return false;
        if(!Intrinsics.areEqual(this.categories, that.categories)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike message, status is dereferenced directly, so a non-null status is a precondition
        // for hashing even though the constructor accepts null.
        int result = this.status.hashCode();
        result *= 31;
        int h = this.message != null ? this.message.hashCode() : 0;
        result += h;
        result *= 31;
        h = this.categories.hashCode();
        result += h;
        return result;
    }

    @Override
    public final String toString() {
        return "CategoryModel(status=" + this.status + ", message=" + message + ", categories=" + this.categories + ")";
    }
}
