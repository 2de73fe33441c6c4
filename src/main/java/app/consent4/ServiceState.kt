package app.consent4

/** The consent core's state as its holders pass it on (ServiceHolder: a core that is up). */
abstract class ServiceState
