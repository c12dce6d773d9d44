package app.ui.list2;

/**
 * Contains resource IDs for list components.
 */
public abstract class ListResourceIds {

    /** Resource ID indicating invalid list item */
    public static int invalid_list_item = 2131559240;

}
