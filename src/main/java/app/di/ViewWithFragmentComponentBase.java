/*
 * Declares the Hilt component for views attached to fragments, using only Hilt's own interfaces.
 */
package app.di;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentComponentBase implements
  ViewWithFragmentComponent,
  GeneratedComponent
{}
