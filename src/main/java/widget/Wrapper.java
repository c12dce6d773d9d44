package widget;

/** Base of the wrappers (AbstractWrapper); it declares no members. */
public abstract class Wrapper {
}
