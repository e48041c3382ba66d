/*
 * Wraps a single Class reference in a public final field set once by the constructor.
 */
package app.extras;

public final class ClassRef {

    public final Class type;

    public ClassRef(Class cls) {
        this.type = cls;
    }
}
