package resources;

/**
 * Resource ids (drawable) of the review rating emojis, read from R when this class initializes.
 */
public abstract class ReviewEmojis {
    public static int feature_review_ic_emoji_terrible = R.drawable.feature_review_ic_emoji_terrible;
    public static int feature_review_ic_emoji_poor = R.drawable.feature_review_ic_emoji_poor;
    public static int feature_review_ic_emoji_average = R.drawable.feature_review_ic_emoji_average;
    public static int feature_review_ic_emoji_satisfied = R.drawable.feature_review_ic_emoji_satisfied;
    public static int feature_review_ic_emoji_love_it = R.drawable.feature_review_ic_emoji_love_it;
}
