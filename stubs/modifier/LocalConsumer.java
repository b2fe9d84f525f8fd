package modifier;

/** Plain stand-in for Compose ui's ModifierLocalConsumer under the invented name. */
public interface LocalConsumer {
}
