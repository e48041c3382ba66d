/*
 * Declares the single method through which a DeveloperProfileActivity receives its members;
 * Hilt_DeveloperProfileActivity calls it.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

public interface DeveloperProfileActivity_GeneratedInjector {
  void injectDeveloperProfileActivity(DeveloperProfileActivity developerProfileActivity);
}
