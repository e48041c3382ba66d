/*
 * Describes one category as an int id plus three strings that must be non-null. Every field takes
 * part in equals and hashCode, and hashCode relies on the constructor checks to dereference each
 * string safely.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Category2 {
    public final String name;
    public final int uniqueId;
    public final String description;
    public final String image;

    /**
     * The argument order puts uniqueId first, although the name field is declared first. Swapping
     * two adjacent string arguments compiles silently, so callers must match positions.
     */
    public Category2(int uniqueId, String name, String description, String image) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(image, "image");
        this.name = name;
        this.uniqueId = uniqueId;
        this.description = description;
        this.image = image;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;

        if(!(o instanceof Category2)) return false;
        Category2 that = (Category2)o;
        if(!Intrinsics.areEqual(this.name, that.name)) return false;
        // The id is an int, so it is compared by value.
        if(this.uniqueId != that.uniqueId) return false;
        if(!Intrinsics.areEqual(this.description, that.description)) return false;

        return Intrinsics.areEqual(this.image, that.image);
    }

    @Override
    public final int hashCode() {
        // The id adds its raw value. Ids 7 and 8 with the same strings give hashes 31·31 = 961
        // apart, since two multiplications by 31 follow it.
        int hash = this.name.hashCode();
        hash *= 31;
        hash += this.uniqueId;
        hash *= 31;
        hash += this.description.hashCode();
        hash *= 31;
        hash += this.image.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Category(name=" + this.name + ", uniqueId=" + this.uniqueId + ", description=" + this.description + ", image=" + this.image + ")";
    }
}
