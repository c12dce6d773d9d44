// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: an interface with no members, since none of its members is called.
package ads.bridge;

public interface ReflectionSource {
}
