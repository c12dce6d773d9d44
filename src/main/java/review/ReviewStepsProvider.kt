package review

/**
 * Singleton of the news module that supplies the app review steps.
 */
class ReviewStepsProvider
