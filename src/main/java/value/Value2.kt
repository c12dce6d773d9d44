package value

/** Base of the values that MapValue2 and the other value kinds hold. */
abstract class Value2
