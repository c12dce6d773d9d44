/*
 * Holds a constant mode of 0, which is set during static initialization.
 */
package ads.bridge;

public abstract class ClassLoaderHolder {
	public static final int defaultMode;
    static {
    	defaultMode = 0;
    	
        ClassLoaderHolder.class.getClassLoader();
    }
}
