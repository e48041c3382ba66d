package apps.lwnm.loveworld_appstore.dashboard.ui.searchlist;

import data.AppComponents;

import m0.M_2;
import m0.y_2;

/**
 * Holds the repository and a fresh y_2 for popular searches; the constructor sets both and nothing
 * else.
 */
public final class PopularSearchViewModel extends M_2 {
    public final AppComponents repository;
    public final y_2 popularSearches;

    public PopularSearchViewModel(AppComponents appComponents) {
        this.repository = appComponents;
        this.popularSearches = new y_2();
    }
}
