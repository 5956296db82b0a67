/*
 * Routes each query to the first handler defined for it; an unmatched query throws MatchError.
 */
package pl.iogreen.calroza.data

abstract class EntityStore(queryHandlers: List[PartialFunction[AnyRef, List[_]]]) {

  def query[T](query: AnyRef): List[T] =
    queryHandlers.reduceLeft(_ orElse _)(query).asInstanceOf[List[T]]
}
