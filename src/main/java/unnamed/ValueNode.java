/*
 * A mutable node of a singly linked chain that holds one value and a link to the following node.
 */
package unnamed;

public class ValueNode {

    public Object value;
    /**
     * Stays null until setNext is called.
     */
    public ValueNode next;

    public ValueNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setNext(ValueNode next) {
        this.next = next;
    }

    public ValueNode getNext() {
        return next;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
