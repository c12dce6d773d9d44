// Stand-in for Hilt's @HiltViewModel marker (hilt-android is not served). Hilt's code generation
// does not run in this build, so the marker only records which view models Hilt would provide.
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltViewModel
