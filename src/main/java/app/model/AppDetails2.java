/*
 * Holds one app listing as a serializable value with eighteen fields, all set through the full
 * constructor. A shorter constructor fills the last four fields with defaults, and the static
 * withStatus copies an instance with a different status. equals compares every field, and hashCode
 * mixes the same fields with a multiplier of 31, so the two agree. The nine strings checked in the
 * full constructor are later hashed with no null guard, so those checks must stay. toString prints
 * a fixed layout that also names three fields the class does not hold, always as null.
 */
package app.model;

import apps.lwnm.loveworld_appstore.db.AppStatus;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetails2 implements Serializable {

    // the last argument is ignored
    public AppDetails2(
            String name,
            String uniqueId,
            String userId,
            String description,
            String categoryName,
            int categoryId,
            String packageName,
            String appVersion,
            String app,
            String logo,
            String rating,
            String promoImages,
            String size,
            int versionCode,
            int flags
    ) {
        // Passes a null status and label and empty strings for dateUpdated and reasonForUpdate.
        // Because equals compares those strings, an instance built here never equals one whose
        // date or reason is null.
        this(name, uniqueId, userId, description, categoryName, categoryId, packageName, appVersion, app, logo,
                rating, promoImages, size, versionCode, null, null, "", "");
    }

    public AppDetails2(
            String name,
            String uniqueId,
            String userId,
            String description,
            String categoryName,
            int categoryId,
            String packageName,
            String appVersion,
            String app,
            String logo,
            String rating,
            String promoImages,
            String size,
            int versionCode,
            AppStatus status,
            String statusLabel,
            String dateUpdated,
            String reasonForUpdate
    ) {
        // Each check throws before any field is assigned when its argument is null. The quoted
        // text is the reported name, which for several fields is a snake_case form rather than the
        // Java parameter name. logo, promoImages, size and the last four arguments may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uniqueId, "unique_id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(categoryName, "category_name");
        Intrinsics.checkNotNullParameter(packageName, "package_name");
        Intrinsics.checkNotNullParameter(appVersion, "app_version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(rating, "rating");
        this.name = name;
        this.uniqueId = uniqueId;
        this.userId = userId;
        this.description = description;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.app = app;
        this.logo = logo;
        this.rating = rating;
        this.promoImages = promoImages;
        this.size = size;
        this.versionCode=versionCode;
        this.status = status;
        this.statusLabel =statusLabel;
        this.dateUpdated = dateUpdated;
        this.reasonForUpdate=reasonForUpdate;
    }

    public final String name;
    public final String uniqueId;
    public final String userId;
    public final String description;
    public final String categoryName;
    public final int categoryId;
    public final String packageName;
    public final String appVersion;
    public final String app;
    public final String logo;
    public final String rating;
    public final String promoImages;
    public final String size;
    public final int versionCode;
    /**
     * status and statusLabel are the only non-final fields, and both feed equals and hashCode.
     * Changing either on an instance stored in a hash-based set, or used as a map key, leaves it
     * filed under its old hash.
     */
    public AppStatus status;
    public String statusLabel;
    public final String dateUpdated;
    public final String reasonForUpdate;


    /**
     * Builds a new instance that copies every field except status, which comes from the argument
     * and may be null. The original is left unchanged. statusLabel is copied as it is, not derived
     * from the new status. A null appDetails2 fails on the first field read.
     */
    public static AppDetails2 withStatus(AppDetails2 appDetails2,AppStatus status){
        return new AppDetails2(
                appDetails2.name,
                appDetails2.uniqueId,
                appDetails2.userId,
                appDetails2.description,
                appDetails2.categoryName,
                appDetails2.categoryId,
                appDetails2.packageName,
                appDetails2.appVersion,
                appDetails2.app,
                appDetails2.logo,
                appDetails2.rating,
                appDetails2.promoImages,
                appDetails2.size,
                appDetails2.versionCode,
                status,
                appDetails2.statusLabel,
                appDetails2.dateUpdated,
                appDetails2.reasonForUpdate
        );
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof on the next line also returns false for null, so no separate null check is
        // needed.
        if(this == o) return true;
        if(!(o instanceof AppDetails2)) return false;
        AppDetails2 that = (AppDetails2) o;
        // Strings go through Intrinsics.areEqual, which treats two nulls as equal. categoryId,
        // versionCode and status use ==, so the two statuses must be the same object.
        return Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.uniqueId, that.uniqueId)
                && Intrinsics.areEqual(this.userId, that.userId)
                && Intrinsics.areEqual(this.description, that.description)
                && Intrinsics.areEqual(this.categoryName, that.categoryName)
                && this.categoryId == that.categoryId
                && Intrinsics.areEqual(this.packageName, that.packageName)
                && Intrinsics.areEqual(this.appVersion, that.appVersion)
                && Intrinsics.areEqual(this.app, that.app)
                && Intrinsics.areEqual(this.logo, that.logo)
                && Intrinsics.areEqual(this.rating, that.rating)
                && Intrinsics.areEqual(this.promoImages, that.promoImages)
                && Intrinsics.areEqual(this.size, that.size)
                && this.versionCode == that.versionCode
                && this.status == that.status
                && Intrinsics.areEqual(this.statusLabel, that.statusLabel)
                && Intrinsics.areEqual(this.dateUpdated, that.dateUpdated)
                && Intrinsics.areEqual(this.reasonForUpdate, that.reasonForUpdate);
    }

    @Override
    public final int hashCode() {
        // The nine constructor-checked strings are dereferenced directly. Only logo, promoImages,
        // size and the last four fields are guarded, and a null among those adds 0.
        int result = this.name.hashCode();
        result = result * 31 + this.uniqueId.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.categoryName.hashCode();
        // Ints add their own value. Two instances that differ only by categoryId 4 versus 5 end
        // with hashes 31^15 apart, wrapped to 32 bits, because fifteen multiplications by 31
        // follow this line.
        result = result * 31 + this.categoryId;
        result = result * 31 + this.packageName.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        result = result * 31 + this.app.hashCode();
        result = result * 31 + (this.logo == null ? 0 : this.logo.hashCode());
        result = result * 31 + this.rating.hashCode();
        result = result * 31 + (this.promoImages == null ? 0 : this.promoImages.hashCode());
        result = result * 31 + (this.size == null ? 0 : this.size.hashCode());
        // appId is always null
        result = result * 31;
        result = result * 31 + this.versionCode;
        // organisation and screenshots are always null
        result = result * 31;
        result = result * 31;
        // A null status adds 0; otherwise the status object's own hashCode is used.
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.statusLabel == null ? 0 : this.statusLabel.hashCode());
        result = result * 31 + (this.dateUpdated == null ? 0 : this.dateUpdated.hashCode());
        result = result * 31 + (this.reasonForUpdate == null ? 0 : this.reasonForUpdate.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The text starts with "App(" rather than the class name and uses snake_case keys for
        // several fields. appId, organisation and screenshots are printed as the literal null.
        return "App(name=" + this.name + ", unique_id=" + this.uniqueId + ", userId=" + this.userId
                + ", description=" + this.description + ", category_name=" + this.categoryName
                + ", category_id=" + this.categoryId + ", package_name=" + this.packageName
                + ", app_version=" + this.appVersion + ", app=" + this.app + ", logo=" + this.logo
                + ", rating=" + this.rating + ", promo_images=" + this.promoImages + ", size=" + this.size
                + ", appId=null, versionCode=" + this.versionCode
                + ", organisation=null, screenshots=null, status=" + this.status
                + ", statusLabel=" + this.statusLabel + ", date_updated=" + this.dateUpdated
                + ", reason_for_update=" + this.reasonForUpdate + ")";
    }
}
