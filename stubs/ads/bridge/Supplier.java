// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it implements.
package ads.bridge;

public interface Supplier {
    Object get();
}
