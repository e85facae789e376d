/*
 * Builds a Hilt view component: view() stores a non-null View and returns this builder for
 * chaining, then build() returns a new ViewCImpl.
 */
package app.views;

import android.view.View;
import app.di.ViewCImpl;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;
import java.util.Objects;

public final class ViewCBuilder implements ViewComponentBuilder {
  public View view;

  @Override
  public final ViewComponentBuilder view(View view) {
    this.view = Objects.requireNonNull(view);
    return this;
  }

  @Override
  public final ViewComponent build() {
    // Throws if view() was never called, so view() must come first.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewCImpl();
  }
}
