/*
 * Lets a Scala T => Boolean function be passed where db4o expects a Predicate.
 */
package calroza.data.db4o

import com.db4o.query.Predicate

object Implicits {

  implicit def functionToPredicate[T](predicate: T => Boolean) = new Predicate[T] {
    def `match`(t: T) = predicate(t)
  }
}
