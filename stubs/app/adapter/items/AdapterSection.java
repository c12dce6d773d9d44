// Stand-in for the FastAdapter library's item interface, renamed into app.adapter.items: BaseFastItem implements it and calls no member.
package app.adapter.items;

public interface AdapterSection {
}
