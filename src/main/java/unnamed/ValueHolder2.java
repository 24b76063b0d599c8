package unnamed;

public class ValueHolder2 {

    public Object value;
    public ValueHolder2 next;

    public ValueHolder2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setNext(ValueHolder2 next) {
        this.next = next;
    }

    public ValueHolder2 getNext() {
        return next;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
