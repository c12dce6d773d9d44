/*
 * Holds two view tag ids in static fields, which stay assignable because they are not final.
 */
package view.tags;

public abstract class ViewTags {
    public static int is_pooling_container_tag = 2131362510;
    public static int pooling_container_listener_holder_tag = 2131362926;
}
