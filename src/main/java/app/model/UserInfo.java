/*
 * Describes a user as five strings. name, lastName and email are required, while country and
 * profilePicture may be null. equals compares all five null-safely, and hashCode combines them in
 * declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    public final String name;
    public final String lastName;
    public final String email;
    public final String country;
    public final String profilePicture;

    /**
     * Throws on a null name, lastName or email before any field is set.
     */
    public UserInfo(String name, String lastName, String email, String country, String profilePicture) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.country = country;
        this.profilePicture = profilePicture;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        // Also rejects null, since instanceof is false for it.
        if(!(o instanceof UserInfo)) return false;
        UserInfo that = (UserInfo) o;
        if(!Intrinsics.areEqual(this.name, that.name)) return false;
        if(!Intrinsics.areEqual(this.lastName, that.lastName)) return false;
        if(!Intrinsics.areEqual(this.email, that.email)) return false;
        if(!Intrinsics.areEqual(this.country, that.country)) return false;

        return Intrinsics.areEqual(this.profilePicture, that.profilePicture);
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in declaration order, each step multiplying the running value by 31
        // before adding; a null country or picture adds 0.
        int result = this.name.hashCode();
        // For fields "a", "b", "c" with null country and picture, the steps give 97, 3104, 96323,
        // 2986013, 92566403.
        result *= 31;
        result += this.lastName.hashCode();
        result *= 31;
        result += this.email.hashCode();
        result *= 31;
        result += this.country == null ? 0 : this.country.hashCode();
        result *= 31;
        result += this.profilePicture == null ? 0 : this.profilePicture.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        // The picture is printed under the key profile_picture, which differs from the field name.
        return "UserInfo(name=" + this.name + ", lastName=" + this.lastName + ", email=" + this.email + ", country=" + this.country + ", profile_picture=" + this.profilePicture + ")";
    }

    /**
     * Getters exist for four of the five fields; email is read only through its public field.
     */
    public final String getName() {
        return this.name;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getProfilePicture() {
        return this.profilePicture;
    }
}
