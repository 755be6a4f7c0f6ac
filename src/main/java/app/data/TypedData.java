/*
 * Holds a payload alongside an int type tag; the shorter constructors leave either one unset.
 */
package app.data;

public class TypedData<T> {

    public int type;

    public T data;

    public TypedData() {
    }

    public TypedData(int type) {
        this.type = type;
    }

    public TypedData(int type, T data) {
        this.type = type;
        this.data = data;
    }

}
