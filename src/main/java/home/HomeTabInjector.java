package home;

/** HomeTabFragment's injector, as Hilt would generate it: nothing is injected. */
public interface HomeTabInjector {
}
