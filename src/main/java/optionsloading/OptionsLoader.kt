package optionsloading

/** The consent registry's options loader, handed to the consent service. */
class OptionsLoader
