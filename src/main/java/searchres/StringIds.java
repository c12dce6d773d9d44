package searchres;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class StringIds {
    public static int admob_native_search = 2132017271;
}
