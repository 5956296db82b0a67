// In-memory stand-in for db4o, which no registry here serves: only the members this library calls.
package com.db4o

import com.db4o.query.Predicate

class ObjectContainer {
  private var objects = List[AnyRef]()
  private var open = true

  private def stored = if (open) objects else throw new IllegalStateException("closed")

  // By identity: storing again keeps one copy.
  def store(o: AnyRef) {
    if (!stored.exists(_ eq o)) objects :+= o
  }

  def delete(o: AnyRef) {
    objects = stored.filterNot(_ eq o)
  }

  def query[T](predicate: Predicate[T]) = new ObjectSet(stored.map(_.asInstanceOf[T]).filter(o =>
    try predicate.`match`(o) catch { case _: ClassCastException => false }))

  def close() {
    stored
    open = false
  }
}

class ObjectSet[T](results: List[T]) {
  private val iterator = results.iterator
  def size = results.size
  def isEmpty = results.isEmpty
  def hasNext = iterator.hasNext
  def next() = iterator.next()
}

package query {

  abstract class Predicate[T] {
    def `match`(candidate: T): Boolean
  }
}
