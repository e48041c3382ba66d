/*
 * Base for DeveloperProfileActivity that owns its own component manager and injects the activity's
 * members once a context is available. Either constructor registers a listener that calls inject;
 * inject reaches generatedComponent, which creates the w9.b_2 manager on first use and asks it for
 * the component. getDefaultViewModelProviderFactory wraps the superclass factory with values taken
 * from an l_2 looked up through o_2.r.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import android.content.Context;

import d0.o_2;

import g.p_2;

import g1.v0_2;

import java.util.Objects;
import java.util.Set;

import n2.l_2;

import s2.k_2;

public abstract class Hilt_DeveloperProfileActivity extends p_2 implements y9.b_2 {
  /**
   * Volatile so a thread that reads a non-null reference outside the lock also sees the fully
   * built manager.
   */
  private volatile w9.b_2 componentManager;

  /**
   * The lock for instantiating {@link #componentManager}.
   */
  private final Object componentManagerLock = new Object();

  public Hilt_DeveloperProfileActivity() {
    _initHiltInternal();
  }

  /**
   * Passes the layout id to the superclass and still registers the injection listener, so both
   * constructors inject the same way.
   */
  public Hilt_DeveloperProfileActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Retrieves the internal generated component manager for this activity.
   */
  public final w9.b_2 componentManager() {
    // Checked once without the lock and again inside it, so two threads racing here create only
    // one manager and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager returned by {@link #componentManager()}.
   */
  public w9.b_2 createComponentManager() {
    // Reached only from componentManager while the lock is held, so a subclass override runs at
    // most once per activity and its result is cached.
    return new w9.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call here triggers creation of the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public v0_2 getDefaultViewModelProviderFactory() {
    v0_2 factory = super.getDefaultViewModelProviderFactory();
    l_2 viewModelComponent = ((k_2) (v9.a_2) o_2.r(v9.a_2.class, this)).a();
    // Combines the set in viewModelComponent.n, the superclass factory and viewModelComponent.o;
    // requireNonNull makes a null superclass factory fail here with NullPointerException.
    return new v9.f_2(
        (Set) viewModelComponent.n,
        Objects.requireNonNull(factory),
        (u9.a_2) viewModelComponent.o);
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  public void inject() {
    if (injected) {
      return;
    }
    // Set before the injector call, so any later inject call returns at once.
    injected = true;
    ((DeveloperProfileActivity_GeneratedInjector) this.generatedComponent()).injectDeveloperProfileActivity((DeveloperProfileActivity) this);
  }
}
