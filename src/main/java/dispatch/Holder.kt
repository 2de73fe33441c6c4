package dispatch

/** The consent service's holder of its pending work; built by the consent registry. */
class Holder
