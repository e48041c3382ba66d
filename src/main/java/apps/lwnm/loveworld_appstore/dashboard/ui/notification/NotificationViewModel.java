/*
 * Holds the notifications shown by the list screen and starts loading them. On every call,
 * loadNotifications posts a LOADING state with the current list. It then hands the fetch to a
 * NotificationLoader in the view model's scope. toNotificationItems turns API Notifications
 * records into Message items in the same order.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.notification;

import state.NotificationsModel;

import repository.AppComponents;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.notification.Notifications;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import activities.NotificationLoader;

import message.Message;

import status.ResultStatus;

public final class NotificationViewModel extends ViewModel {
   public final AppComponents repository;
   /**
    * Starts at 1, and nothing in this class changes it.
    */
   public int currentPage;
   public final MutableLiveData stateLiveData;
   public final ArrayList notifications;
   public final MutableLiveData notificationsLiveData;

   public NotificationViewModel( AppComponents appComponents) {
      this.repository = appComponents;
      this.stateLiveData = new MutableLiveData();
      this.notifications = new ArrayList();
      this.currentPage = 1;
      this.notificationsLiveData = new MutableLiveData();
   }

   /**
    * Converts a list of Notifications to a list of Message objects.
    */
   public static final ArrayList toNotificationItems(NotificationViewModel model, List appResponseList) {
      ArrayList notifications = new ArrayList();
      
      for (Object item : appResponseList) {
         Notifications notification = (Notifications) item;
         
         // is_read is parsed with Boolean.parseBoolean, so only "true" in any letter case gives
         // true. Values such as "1", "yes" or null give false.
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
       * Unlike MyAppsViewModel there is no page guard, so each call posts LOADING and starts a new
       * loader. Call it on the main thread, because setValue throws on any other thread.
       */
      public final void loadNotifications( Context context) {
         this.stateLiveData.setValue(new NotificationsModel(ResultStatus.LOADING, "", this.notifications, false));
         BuildersKt.launch(
    ViewModelKt.getViewModelScope(this),
              EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new NotificationLoader(this, context, null)
         );
   }


}
