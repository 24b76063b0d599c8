package unnamed;

/**
 * An ordered pair of two values {@code A} and {@code B}, either of which
 * may be {@code null}.
 */
public final class Pair<A, B> {
  /** The first value of the pair */
  public final A first;

  /** The second value of the pair. */
  public final B second;

  /**
   * Constructs a new instance with the specified values.
   * 
   * @param first the first value of the pair, or {@code null}
   * @param second the second value of the pair, or {@code null}
   */
  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Returns a new instance with the specified values.
   * 
   * @param first the first value of the pair, or {@code null}
   * @param second the second value of the pair, or {@code null}
   * @return the new instance
   */
  public static <A, B> Pair<A, B> of(A first, B second) {
    return new Pair<>(first, second);
  }

  /**
   * {@inheritDoc}
   * <p>
   * This implementation returns {@code true} if {@code thatObject} is an
   * instance of {@code Pair} and each of this pair's values is either equal
   * to the other's or both are {@code null}.
   */
  @Override
  public boolean equals(Object thatObject) {
    if (this == thatObject) {
      return true;
    }
    if (null == thatObject) {
      return false;
    }
    if (Pair.class != thatObject.getClass()) {
      return false;
    }
    Pair<?, ?> that = (Pair<?, ?>) thatObject;
    if (null == this.first) {
      if (null != that.first) {
        return false;
      }
    } else {
      if (!this.first.equals(that.first)) {
        return false;
      }
    }
    if (null == this.second) {
      if (null != that.second) {
        return false;
      }
    } else {
      if (!this.second.equals(that.second)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the integer hash value for this pair. Two pairs which are
   * equal will return the same value.
   * 
   * @return the integer hash for this pair.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int hash = 1;
    hash = (prime * hash) + ((null == this.first) ? 0 : this.first.hashCode());
    hash = (prime * hash) + ((null == this.second) ? 0 : this.second.hashCode());
    return hash;
  }

  /**
   * @return the first value of this pair.
   */
  public A getFirst() {
    return first;
  }

  /**
   * @return the second value of this pair.
   */
  public B getSecond() {
    return second;
  }
}
