/*
 * View component type that adds no members to ViewComponentBase.
 */
package app.di;

public final class ViewCImpl extends ViewComponentBase {}
