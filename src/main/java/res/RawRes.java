package res;

/**
 * Resource ids (drawable) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class RawRes {
    public static int ic_react_angry = 2131231369;
    public static int ic_react_happy = 2131231370;
    public static int ic_react_love = 2131231372;
    public static int ic_react_sad = 2131231373;
    public static int ic_react_surprised = 2131231374;
}
