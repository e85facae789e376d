/*
 * The three spans a recap can cover.
 */
package app.recap

enum class RecapPeriod { WEEKLY, MONTHLY, YEARLY }
