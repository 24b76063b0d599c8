/*
 * Holds a mutable x and y pair with exact comparison and a string form.
 */
package unnamed;

public class FloatPoint {
    public float x;
    public float y;

    /**
     * Defaults to (1, 1), not the origin.
     */
    public FloatPoint() {
        this(1f, 1f);
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Uses exact float equality.
     */
    public boolean matches(float x, float y) {
        return this.x == x && this.y == y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Joins the values with no separator: (1, 2) prints as "1.02.0".
     */
    @Override
    public String toString() {
        return getX() + "" + getY();
    }
}
