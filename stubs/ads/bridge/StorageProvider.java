// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: a component with no members, since none of its members is called.
package ads.bridge;

public class StorageProvider {
}
