// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls.
package ads.bridge;

import dramerex.sa2;

public interface TransformStep {
    Object transform(sa2 key);
}
