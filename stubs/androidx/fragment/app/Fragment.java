/*
 * Stand-in for androidx.fragment's Fragment, which no registry reached here serves: javac needs
 * the type to pick a Glide.with overload.
 */
package androidx.fragment.app;

/**
 * The body is empty here, unlike androidx's Fragment with its lifecycle.
 */
public class Fragment {
}
