/*
 * Carries a ConsentViewModel as a subtype of ServiceState.
 */
package app.consent4

class ServiceHolder(val value: ConsentViewModel) : ServiceState()
