/*
 * Keeps the list of the user's apps and starts page loads for it. loadApps does nothing while
 * currentPage equals nextPage, and posts a LOADING state only when nothing is loaded yet. It then
 * hands the work to a MyAppsPageLoader in the view model's scope. toAppItems turns API DataX
 * records into AppDetails2 items in the same order.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.myapps;

import repository.AppComponents;

import android.content.Context;

import apps.lwnm.loveworld_appstore.api.model.appresponse.DataX;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.model.AppDetails2;
import app.model.MyAppsModel;

import app.myapps.MyAppsPageLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import status.ResultStatus;

public final class MyAppsViewModel extends ViewModel {
   public final AppComponents repository;
   /**
    * loadApps compares currentPage with nextPage but never changes either of them.
    */
   public int currentPage;
   public int nextPage;
   public final MutableLiveData stateLiveData;
   /**
    * The list carried in every LOADING state.
    */
   public final ArrayList<AppDetails2> apps;
   public final MutableLiveData appsLiveData;

   public MyAppsViewModel( AppComponents appComponents) {
      this.repository = appComponents;
      this.stateLiveData = new MutableLiveData();
      this.apps = new ArrayList();
      this.appsLiveData = new MutableLiveData();
      // nextPage is 1 while currentPage starts at 0, so the first loadApps call always runs.
      this.nextPage = 1;
   }

   /**
    * Must run on the main thread, since MutableLiveData.setValue throws on any other thread.
    */
   public final void loadApps( Context context) {
      if (this.currentPage == this.nextPage) {
         return;
      } else {
         ArrayList apps = this.apps;
         // When later pages load, the state is left alone, so the list already shown is not
         // replaced by a loading screen.
         if (apps.isEmpty()) {
            this.stateLiveData.setValue(new MyAppsModel(ResultStatus.LOADING, "", apps, false));
         }

         // An empty context means the scope's own dispatcher is used. The job is cancelled when
         // the view model is cleared.
         BuildersKt.launch(
    ViewModelKt.getViewModelScope(this),
              EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new MyAppsPageLoader(this, context).run(continuation)
         );
   }
   }

   /**
    * Any item that is not a DataX causes a ClassCastException. An empty input gives an empty list.
    */
   public static final ArrayList toAppItems(MyAppsViewModel model, List appResponseList) {
      ArrayList destination = new ArrayList();

      for(Object item : appResponseList) {
    DataX data = (DataX) item;

    // the last argument is the bit mask of constructor parameters left at their defaults
    AppDetails2 appItem = new AppDetails2(
       data.getName(),
       data.getUnique_id(),
       data.getUserId(),
       data.getDescription(),
       data.getCategory_name(),
       data.getCategory_id(),
       data.getPackage_name(),
       data.getApp_version(),
       data.getApp(),
       data.getLogo(),
       data.getRating(),
       data.getPromo_images(),
       data.getSize(),
       data.getVersionCode(),
       1572864
    );
            destination.add(appItem);
      }

      return destination;
   }

}
