// Stand-in: DiffUtil's CenteredArray (an array indexed from -mid to mid), which the library keeps
// private.
package app.diff;

public final class CenteredArray {
    public final int[] data;
    public final int mid;

    public CenteredArray(int size) {
        data = new int[size];
        mid = data.length / 2;
    }

    public int get(int index) {
        return data[index + mid];
    }
}
