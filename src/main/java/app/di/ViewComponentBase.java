/*
 * Declares the view-scoped Hilt component type, using only Hilt's own interfaces.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements
  ViewComponent,
  GeneratedComponent
{}
