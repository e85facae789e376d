/*
 * Declares the service-scoped Hilt component type, adding nothing beyond Hilt's interfaces.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
  ServiceComponent,
  GeneratedComponent {}
