/*
 * Stand-in for the support library's activity callback, under the short name the app's code
 * passes (always null) to the delegate.
 */
package android.support.v7.a;

public interface x {
}
