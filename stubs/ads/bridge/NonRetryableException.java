// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: a failure that is not retried.
package ads.bridge;

public class NonRetryableException extends Exception {
    public NonRetryableException(String message) {
        super(message);
    }
}
