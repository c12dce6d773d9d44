package res;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class StringR {
    public static int reaction_angry = 2132018248;
    public static int reaction_happy = 2132018249;
    public static int reaction_interested = 2132018250;
    public static int reaction_like = 2132018252;
    public static int reaction_love = 2132018253;
    public static int reaction_not_interested = 2132018254;
    public static int reaction_sad = 2132018255;
    public static int reaction_surprised = 2132018256;
}
