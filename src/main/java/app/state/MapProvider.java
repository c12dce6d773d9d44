package app.state;

/** A holder of a map; EmptyMapHolder is the one that holds none. */
public interface MapProvider {
}
