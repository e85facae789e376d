/*
 * Hilt's builder for a service component, created by the singleton component: set the service,
 * then build. Passing null throws NullPointerException, and building before a service is set
 * throws IllegalStateException from the builder check.
 */
package app.di;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;
import java.util.Objects;

public final class ServiceCBuilder implements ServiceComponentBuilder {
  public final SingletonCImpl singletonCImpl;
  public Service service;

  public ServiceCBuilder(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public final ServiceComponentBuilder service(Service service) {
    this.service = Objects.requireNonNull(service);
    return this;
  }

  @Override
  public final ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceCImpl();
  }
}
