package apps.lwnm.loveworld_appstore.dashboard.ui.searchlist;

import repository.AppComponents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.model.PopularKeywordModel;

/**
 * Holds the repository and a fresh MutableLiveData for popular searches; the constructor sets both
 * and nothing else.
 */
public final class PopularSearchViewModel extends ViewModel {
    public final AppComponents repository;
    public final MutableLiveData<PopularKeywordModel> popularSearches;

    public PopularSearchViewModel(AppComponents appComponents) {
        this.repository = appComponents;
        this.popularSearches = new MutableLiveData();
    }
}
