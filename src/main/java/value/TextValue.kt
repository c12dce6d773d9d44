/*
 * Wraps a string whose text form is the string itself.
 */
package value

data class TextValue(val value: String){
    override fun toString(): String = value
}
