/*
 * Adapts AbstractList to a list that reports its size through getCount and removes by index
 * through removeAt; subclasses supply those two, add, set and the get that AbstractList leaves
 * abstract.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.markers.KMutableList;
import java.util.AbstractList;
import java.util.List;

@SinceKotlin(version = "1.1")
public abstract class AbstractIndexedList<E> extends AbstractList<E>
		implements List<E>, KMutableList {

	public abstract void add(int index, E element);

	public abstract int getCount();

	public abstract E removeAt(int index);

	/**
	 * Final, so removal by index always goes through removeAt.
	 */
	@Override
	public final E remove(int index) {
		return removeAt(index);
	}

	@Override
	public abstract E set(int index, E element);

	@Override
	public final int size() {
		return getCount();
	}
}
