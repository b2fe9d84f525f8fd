package app.collection;

import java.util.ArrayList;

/**
 * Plain stand-in for androidx.collection's MutableObjectList; hands on to java.util.ArrayList. Only
 * the no-arg constructor and add that the unreached addHitPath in app/cache/PlayHistoryDao.java
 * use.
 */
public final class ObjectList extends ArrayList<Object> {
}
