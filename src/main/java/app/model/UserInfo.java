package app.model;

import checks.ParamChecks;

/**
 * User profile; name, lastName and email are required non-null, while country and profilePicture
 * are not checked.
 */
public final class UserInfo {
    public final String name;
    public final String lastName;
    public final String email;
    public final String country;
    public final String profilePicture;

    public UserInfo(String name, String lastName, String email, String country, String profilePicture) {
        ParamChecks.checkNotNull("name", name);
        ParamChecks.checkNotNull("lastName", lastName);
        ParamChecks.checkNotNull("email", email);
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.country = country;
        this.profilePicture = profilePicture;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof UserInfo)) return false;
        UserInfo that = (UserInfo) o;
        // All five fields decide equality, each compared with null-tolerant equality.
        if(!ParamChecks.areEqual(this.name, that.name)) return false;
        if(!ParamChecks.areEqual(this.lastName, that.lastName)) return false;
        if(!ParamChecks.areEqual(this.email, that.email)) return false;
        if(!ParamChecks.areEqual(this.country, that.country)) return false;

        return ParamChecks.areEqual(this.profilePicture, that.profilePicture);
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in declaration order, each step multiplying the running value by 31
        // before adding.
        int result = this.name.hashCode();
        result *= 31;
        result += this.lastName.hashCode();
        result *= 31;
        result += this.email.hashCode();
        result *= 31;
        result += this.country.hashCode();
        result *= 31;
        result += this.profilePicture.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "UserInfo(name=" + this.name + ", lastName=" + this.lastName + ", email=" + this.email + ", country=" + this.country + ", profile_picture=" + this.profilePicture + ")";
    }
}
