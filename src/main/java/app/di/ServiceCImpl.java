/*
 * Service component type that adds no members to ServiceComponentBase.
 */
package app.di;

public final class ServiceCImpl extends ServiceComponentBase {}
