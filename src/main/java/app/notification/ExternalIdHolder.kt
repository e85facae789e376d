package app.notification

/**
 * Takes an external id without storing it.
 */
class ExternalIdHolder(externalId: String)
