package app.ui.listeners;

import app.update.UpdateHolder;

/**
 * Case 17 of ItemClickListener, kept beside it, which nothing builds: it opens the details from a
 * row holder (app.update.UpdateHolder) that is nowhere in the program. It stays out of the build.
 */
public final class UnusedItemClickListener {
    public final Object item;
    public final Object owner;
    public final int kind;
    public final Object target;

    public final void run() {
        // Only kind 17 acts; any other kind returns without effect.
        switch (this.kind) {
            case 17: 
                UpdateHolder updateHolder = (UpdateHolder) owner;
                AppDetails2 app = (AppDetails2) item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "$app");
                // The context comes from the row's root view, so the holder must still be bound to
                // its view.
                Context context = ((LinearLayout) updateHolder.binding.root).getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intent intent = new Intent(context, AppDetailsActivity.class);
                intent.putExtra("calledFromApp", true);
                intent.putExtra("app", app);
                // FLAG_ACTIVITY_SINGLE_TOP reuses the details screen when it is already on top;
                // setFlags also replaces any flags set before.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                return;
        }
    }
}
