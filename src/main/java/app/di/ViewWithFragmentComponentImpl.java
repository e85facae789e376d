/*
 * Gives the fragment-view component a concrete class, with no bindings or members added.
 */
package app.di;

public final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
}
