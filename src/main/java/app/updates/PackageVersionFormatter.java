/*
 * Turns an update Data entry into its package name and version code joined by "=vc", so package
 * "a.b" with version code 12 gives "a.b=vc12". One shared INSTANCE serves every call.
 */
package app.updates;

import apps.lwnm.loveworld_appstore.api.model.appupdate.Data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Formats an update entry as "<package>=vc<versionCode>".
public final class PackageVersionFormatter extends Lambda implements Function1 {
    public static final PackageVersionFormatter INSTANCE;

    static {
        INSTANCE = new PackageVersionFormatter(1);
    }

    public PackageVersionFormatter(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object value) {
        final Data data = (Data) value;
        // A null entry throws here rather than reaching the getters.
        Intrinsics.checkNotNullParameter(data, "it");
        return data.getPackage_name() + "=vc" + data.getVersionCode();
    }
}
