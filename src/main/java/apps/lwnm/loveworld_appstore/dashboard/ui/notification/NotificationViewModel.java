package apps.lwnm.loveworld_appstore.dashboard.ui.notification;

import state.NotificationsModel;

import di.AppComponents;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.notification.Notifications;

import java.util.ArrayList;
import java.util.List;

import lifecycle.BaseViewModel;
import lifecycle.LiveEventSender;
import lifecycle.ViewModelCoroutineScope;

import coroutines.CoroutineLauncher;

import activities.NotificationLoader;

import items.Message;

import results.ResultStatus;

/**
 * Keeps one growing list of notifications and the page to fetch next; results go out through two
 * live events.
 */
public final class NotificationViewModel extends BaseViewModel {
   public final AppComponents repository;
   public int currentPage;
   public final LiveEventSender stateLiveData;
   public final ArrayList notifications;
   public final LiveEventSender notificationsLiveData;

   public NotificationViewModel( AppComponents appComponents) {
      this.repository = appComponents;
      this.stateLiveData = new LiveEventSender();
      this.notifications = new ArrayList();
      // Paging starts at 1.
      this.currentPage = 1;
      this.notificationsLiveData = new LiveEventSender();
   }

   /**
    * Converts a list of Notifications to a list of Message objects.
    */
   public static final ArrayList toNotificationItems(NotificationViewModel model, List appResponseList) {
      ArrayList notifications = new ArrayList();
      
      for (Object item : appResponseList) {
         Notifications notification = (Notifications) item;
         
         Message message = new Message(
            notification.getTitle(),
            notification.getMessage(),
            notification.getCreated_time(),
            notification.getId(),
            Boolean.parseBoolean(notification.is_read())
         );
         
         notifications.add(message);
      }
      
      return notifications;
   }
    
      /**
       * Unlike loadApps, this always posts the loading state and always launches, so calling it
       * twice fetches twice.
       */
      public final void loadNotifications( Context context) {
         this.stateLiveData.setValue(new NotificationsModel(ResultStatus.LOADING, "", this.notifications, false));
         CoroutineLauncher.launch(
    ViewModelCoroutineScope.getViewModelScope(this),
              null,
            new NotificationLoader(this, context, null),
              3
         );
   }


}
