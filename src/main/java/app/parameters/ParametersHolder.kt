/*
 * Holds ordered injection parameter values and resolves them by requested type. A cursor index
 * advances only when the value under it matches the type, and it never moves past the last
 * element. On a mismatch, lookup falls back to the first value of that type. Equality and hash use
 * only values, never the cursor.
 */
package app.parameters

import org.koin.ext.getFullName

import kotlin.reflect.KClass

import org.koin.core.error.NoParameterFoundException

open class ParametersHolder(val values: List<Any?> = arrayListOf<Any?>()) {
   var index: Int = 0

   final override fun equals(other: Any?): Boolean {
      if (this !== other) {
         if (other is ParametersHolder) {
            if (this.values != other.values) {
               return false
            }
         } else {
            return false
         }
      }

      return true
   }

   /**
    * The type is not checked: element 0 is returned whatever it is, and clazz only feeds the
    * message thrown when values is empty.
    */
   open fun getFirst(clazz: KClass<*>): Any? {
      if (this.values.size > 0) {
         return this.values.get(0)
      } else {
         val message: java.lang.StringBuilder = StringBuilder()
         message.append("Can't get injected parameter #0 from ")
         message.append(this)
         message.append(" for type '")
         message.append(clazz.getFullName())
         message.append('\'')
         throw NoParameterFoundException(message.toString())
      }
   }

   final override fun hashCode(): Int {
      return this.values.hashCode() * 31
   }

   final override fun toString(): String {
      val builder: java.lang.StringBuilder = StringBuilder()
      builder.append("DefinitionParameters")
      builder.append(this.values.toList())
      return builder.toString()
   }

   /**
    * With values ["a", 5] and index 0, asking for Int misses at index 0 and falls back to 5,
    * leaving index at 0. Asking for String returns "a" and moves index to 1.
    */
   open fun getNextOrNull(clazz: KClass<*>): Any? {
      if (this.values.isEmpty()) {
         return null
      } else {
         val nextParam: Any? = this.values.get(this.index)
         var match: Any? = nextParam
         if (!clazz.isInstance(nextParam)) {
            match = null
         }

         var result: Any? = match
         if (match != null) {
            // Stopping at lastIndex keeps values.get(index) in range.
            if (this.index < this.values.lastIndex) {
               ++this.index
            }
         }

         if (result == null) {
            // Fall back to the first value of the requested type
            result = this.values.firstOrNull {
               clazz.isInstance(it)
            }
         }

         return result
      }
   }
}
