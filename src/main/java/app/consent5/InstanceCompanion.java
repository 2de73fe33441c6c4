package app.consent5;

/**
 * The companion of {@link UsercentricsInstance}: its statics stand on the class itself.
 */
public final class InstanceCompanion {
}
