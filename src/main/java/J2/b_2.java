/*
 * Declares an empty final subclass of Glide's d_2 that adds no members.
 */
package J2;

public final class b_2 extends com.bumptech.glide.d_2 {}
