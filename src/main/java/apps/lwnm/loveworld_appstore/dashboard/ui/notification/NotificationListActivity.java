/*
 * Shows the notification list in an activity with its action bar hidden. onCreate binds the layout
 * by hand and stops with an exception at the first missing view. It then sets the title and back
 * button, applies window insets on API 30 and up, and starts the first load. Last, it connects the
 * adapter, scroll listener and two LiveData observers. The adapter exists from construction with
 * an empty list, so it can be refreshed before any data arrives. The view model is created on the
 * first getViewModel call and reused afterwards.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.notification;

import apps.lwnm.loveworld_appstore.R;
import scrolling.RecyclerScrollListener;

import androidx.core.app.NotificationManagerCompat;

import bindings.NotificationListBinding;
import androidx.lifecycle.ViewModelLazy;

import insets.InsetsHelper;

import app.di.HiltBaseActivity;

import kotlin.collections.CollectionsKt;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.listing.AppListAdapter;

import activities.ActivityStoreProvider;
import activities.NotificationCallback;

import app.profile.ActionClickListener;
import app.profile.FunctionObserverAdapter;

public final class NotificationListActivity extends HiltBaseActivity {
   /**
    * Set to 0 in the static initializer at the end of the class.
    */
   public static final int INITIAL_STATE;
   public final ViewModelLazy viewModelLazy;
   public final AppListAdapter notificationAdapter;
   public NotificationListBinding binding;
   public int pageCount;
   public boolean hasLoaded;

   public NotificationListActivity() {
      AppListAdapter adapter = new AppListAdapter();
      adapter.items = CollectionsKt.emptyList();
      this.notificationAdapter = adapter;
      
      ActivityStoreProvider extrasProducer = new ActivityStoreProvider(this, 0);
      
      kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
      ActivityStoreProvider factoryProducer = new ActivityStoreProvider(this, 1);
      ActivityStoreProvider storeProducer = new ActivityStoreProvider(this, 2);
      
      // ViewModelLazy creates nothing here. The providers are only used on the first getValue
      // call.
      this.viewModelLazy = new ViewModelLazy(viewModelClass, factoryProducer, extrasProducer, storeProducer);
   }

   /**
    * The lookups run in a fixed order, and missingId is updated before each one. If all four views
    * exist the method returns normally; otherwise it falls through to the throw at the end.
    */
   @Override
   public final void onCreate( Bundle savedInstanceState) {
      
      super.onCreate(savedInstanceState);
      // Inflated with no parent, so setContentView below supplies the layout parameters for the
      // root.
      View view = this.getLayoutInflater().inflate(R.layout.activity_notification_list, null, false);
      // missingId tracks the ID being checked, so the exception names the first view that is
      // missing.
      int missingId = R.id.notifications_back;
      ImageView backView = ViewBindings.findChildViewById(view, R.id.notifications_back);
      if (backView != null) {
         missingId = R.id.progress;
         ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress);
         if (progressBar != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
               missingId = R.id.toolbar_title;
               TextView titleView = ViewBindings.findChildViewById(view, R.id.toolbar_title);
               if (titleView != null) {
                  // The root must be a LinearLayout, or this cast fails.
                  LinearLayout root = (LinearLayout) view;
                  this.binding = new NotificationListBinding(root, backView, progressBar, recyclerView, titleView);
                  this.setContentView(root);
                  ActionBar supportActionBar = this.getSupportActionBar();
                  if (supportActionBar != null) {
                     // The layout supplies its own title and back view in place of the action bar.
                     supportActionBar.hide();
                  }

                  NotificationListBinding currentBinding = this.binding;
                  Intrinsics.checkNotNull(currentBinding);
                  currentBinding.titleView.setText(this.getString(R.string.notification));
                  currentBinding = this.binding;
                  Intrinsics.checkNotNull(currentBinding);
                  // Back clicks go to an ActionClickListener built with argument 13 and this
                  // activity.
                  currentBinding.backView.setOnClickListener(new ActionClickListener(13, this));
                  NotificationManagerCompat.from(this);
                  // Window.getInsetsController exists only from API 30, so older devices skip this
                  // step.
                  if (Build.VERSION.SDK_INT >= 30) {
                     WindowInsetsController insetsController = this.getWindow().getInsetsController();
                     if (insetsController != null) {
                        InsetsHelper.apply(insetsController);
                     }
                  }

                  // The load starts before the observers exist. LiveData gives a new observer the
                  // latest value once it is active, so the LOADING state set here is still
                  // delivered.
                  this.getViewModel().loadNotifications(this);
                  NotificationListBinding mBinding = this.binding;
                  Intrinsics.checkNotNull(mBinding);
                  AppListAdapter mNotificationAdapter = this.notificationAdapter;
                  mNotificationAdapter.getClass();
                  // Item events from the adapter come back to this activity.
                  mNotificationAdapter.listener = this;
                  
                  mBinding.listView.addOnScrollListener(new RecyclerScrollListener(4, this));

                  // Observe state live data
                  NotificationViewModel viewModel = getViewModel();
                  // Observed with the activity as owner, so updates stop when the activity is
                  // destroyed.
                  viewModel.stateLiveData.observe(this,
                          new FunctionObserverAdapter(new NotificationCallback(this, 0), 11)
                  );

                  // Observe notifications live data
                  viewModel.notificationsLiveData.observe(this,
                          new FunctionObserverAdapter(new NotificationCallback(this, 1), 11)
                  );
                  NotificationListBinding binding2 = this.binding;
                  Intrinsics.checkNotNull(binding2);
                  // Vertical and not reversed, so notifications run from top to bottom in list
                  // order.
                  binding2.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                  NotificationListBinding binding3 = this.binding;
                  Intrinsics.checkNotNull(binding3);
                  binding3.listView.setAdapter(this.notificationAdapter);
                  // Draws the empty starting list until the observers supply data.
                  this.notificationAdapter.refresh();
                  return;
               }
            }
         }
      }
      // Reached only when a lookup failed, and missingId names that view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final NotificationViewModel getViewModel() {
      return (NotificationViewModel)this.viewModelLazy.getValue();
   }

   static {
      INITIAL_STATE = 0;
   }
}
