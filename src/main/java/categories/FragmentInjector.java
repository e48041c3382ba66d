package categories;

/** CategoryFragment's injector, as Hilt would generate it: nothing is injected. */
public interface FragmentInjector {
}
