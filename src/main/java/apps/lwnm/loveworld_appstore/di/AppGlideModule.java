/*
 * Subclasses BaseModule, passing zero to its constructor, and adds nothing.
 */
package apps.lwnm.loveworld_appstore.di;

import module.BaseModule;

public final class AppGlideModule extends BaseModule {
    public AppGlideModule() {
        super(0);
    }
}
