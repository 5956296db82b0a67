/*
 * Wraps a db4o container in a partial function that runs predicate queries and returns the matches
 * as a List.
 */
package calroza.data.db4o

import com.db4o.ObjectContainer
import com.db4o.ObjectSet

object PredicateQueryHandler {

  import calroza.lang.Control._
  import com.db4o.query.Predicate

  def apply(container: ObjectContainer): PartialFunction[AnyRef, List[_]] = {
    // Only Predicate arguments are in the domain, so isDefinedAt is false for anything else.
    case predicate: Predicate[_] =>
      container.query(predicate) match {
        case os: ObjectSet[_] if os.isEmpty => Nil
        case os: ObjectSet[_] => collectWhile(() => os.hasNext)(os.next)
      }
  }

}
