package app.ui.listeners;

import app.update.UpdateHolder;

/**
 * Case 17 of ItemClickListener, kept beside it, which nothing builds: it opens the details from a
 * row holder (app.update.UpdateHolder) that is nowhere in the program. It stays out of the build.
 */
public final class UnusedItemClickListener {
    public final Object obj;
    public final Object obj2;
    public final int kind;
    public final Object target;

    public final void run() {
        switch (this.kind) {
            case 17: 
                UpdateHolder updateHolder = (UpdateHolder) obj2;
                AppDetails2 appDetails26 = (AppDetails2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDetails26, "$app");
                Context context6 = ((LinearLayout) updateHolder.binding.root).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                Intent intent11 = new Intent(context6, AppDetailsActivity.class);
                intent11.putExtra("calledFromApp", true);
                intent11.putExtra("app", appDetails26);
                intent11.setFlags(536870912);
                context6.startActivity(intent11);
                return;
        }
    }
}
