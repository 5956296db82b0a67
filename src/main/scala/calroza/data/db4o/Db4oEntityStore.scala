/*
 * Stores, loads and deletes entities in a db4o object container, and closes it. Lookups pass a
 * Scala function that the imported implicit turns into a db4o predicate, and delete by id goes
 * through load, so it does nothing when nothing matches.
 */
package calroza.data.db4o

import java.io.Closeable
import pl.iogreen.calroza.data.{Entity, EntityStore}
import com.db4o.ObjectContainer
import Implicits._

class Db4oEntityStore(container: ObjectContainer)
  extends EntityStore(List(PredicateQueryHandler(container))) with Closeable {

  def store(entity: Entity[_]) {
    container.store(entity)
  }

  def load[I, E <: Entity[I]](clazz: Class[E], id: I): Option[E] = {
    // Instances of subclasses of clazz also match, and the id must equal getEntityId wrapped in
    // Some; more than one match throws.
    val set = container.query[E](entity =>
      clazz.isAssignableFrom(entity.getClass) && entity.getEntityId == Some(id))
    if (set.isEmpty)
      None
    else if (set.size > 1)
      throw new RuntimeException("Multiple results returned.")
    else
      Some(set.next())
  }

  def delete[I, E <: Entity[I]](clazz: Class[E], id: I) {
    load(clazz, id).foreach(entity => container.delete(entity))
  }

  def delete(entity: Entity[_]) {
    container.delete(entity)
  }

  def close() {
    container.close()
  }
}
