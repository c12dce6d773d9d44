// Stand-in for the PDF library's name object, renamed into package model: app.link.Link reads Name.SUBTYPE.
package model;

public final class Name {
    public static final Name SUBTYPE = new Name("Subtype");

    public final String name;

    public Name(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "/" + name;
    }
}
