package app.installer;

import apps.lwnm.loveworld_appstore.service.FCMService;

/**
 * The push service's injector. FCMService has no injected members, so injecting it sets nothing.
 */
public interface FCMServiceInjector {
    /**
     * Implemented by a component; the call sets nothing.
     */
    void injectFCMService(FCMService fcmService);
}
