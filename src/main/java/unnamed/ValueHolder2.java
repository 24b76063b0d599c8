package unnamed;

public class ValueHolder2 {

    public Object value;
    public Node next;

    public ValueHolder2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setNext(Node next) {
        this.next = next;
    }

    public Node getNext() {
        return next;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
