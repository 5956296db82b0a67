/*
 * Checks Db4oEntityStore's load, delete, predicate query and close against a new ObjectContainer
 * holding items 1, 2 and 3; JUnit creates a new test instance per method, so each test starts from
 * those three items.
 */
package calroza.data.db4o

import com.db4o.ObjectContainer
import org.junit._, Assert._
import pl.iogreen.calroza.data.Entity
import Implicits._

class Item(val id: Int) extends Entity[Int] { def getEntityId = Some(id) }

class Db4oEntityStoreTest {

  val store = new Db4oEntityStore(new ObjectContainer)
  val (a, b, c) = (new Item(1), new Item(2), new Item(3))
  List(a, b, c).foreach(store.store)

  @Test def storesLoadsAndDeletes() {
    assertEquals(Some(a), store.load(classOf[Item], 1))
    store.delete(classOf[Item], 1)
    store.delete(b)
    // Deleting by class and id removes a, and deleting the instance removes b, so only c is
    // expected to remain.
    assertEquals(List(c), store.query[Item](functionToPredicate((_: Item) => true)))
  }

  @Test def loadRefusesDuplicateIds() {
    // A second, distinct Item with id 1 gives load two matches instead of one.
    store.store(new Item(1))
    assertEquals("Multiple results returned.",
      assertThrows(classOf[RuntimeException], () => store.load(classOf[Item], 1)).getMessage)
  }

  @Test def queriesWithPredicate() {
    assertEquals(List(a, c), store.query[Item](functionToPredicate((_: Item).id != 2)))
  }

  @Test(expected = classOf[MatchError]) def refusesUnknownQuery() { store.query[Item]("id = 1") }

  @Test(expected = classOf[IllegalStateException]) def refusesStoreAfterClose() { store.close(); store.store(a) }
}
