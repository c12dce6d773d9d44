/*
 * Maps 14 style names for the search feature to int values in public static, non-final fields of
 * an abstract class; the values form three consecutive runs, one each for the ShapeAppearance_,
 * TextAppearance_ and Theme_ prefixes.
 */
package app.search.res;

public abstract class FeatureSearchStyles {
    public static int ShapeAppearance_Search2_AddTopic = 2132083411;
    public static int ShapeAppearance_Search2_Card_Bottom = 2132083412;
    public static int ShapeAppearance_Search2_Card_Middle = 2132083413;
    public static int ShapeAppearance_Search2_Card_Top = 2132083414;
    /**
     * The seven TextAppearance_ values run from 2132083601 to 2132083607, Headline1 to Headline6
     * then Paragraph.
     */
    public static int TextAppearance_Search2_SponsoredPost_Entity_Headline1 = 2132083601;
    public static int TextAppearance_Search2_SponsoredPost_Entity_Headline2 = 2132083602;
    public static int TextAppearance_Search2_SponsoredPost_Entity_Headline3 = 2132083603;
    public static int TextAppearance_Search2_SponsoredPost_Entity_Headline4 = 2132083604;
    public static int TextAppearance_Search2_SponsoredPost_Entity_Headline5 = 2132083605;
    public static int TextAppearance_Search2_SponsoredPost_Entity_Headline6 = 2132083606;
    public static int TextAppearance_Search2_SponsoredPost_Entity_Paragraph = 2132083607;
    public static int Theme_EET_Search2 = 2132083654;
    public static int Theme_EET_Search2_Alt = 2132083655;
    public static int Theme_EET_Search2_SponsoredPost = 2132083656;
}
