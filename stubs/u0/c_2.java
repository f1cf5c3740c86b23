// Stand-in: recyclerview's BatchingListUpdateCallback with the app's obfuscated method names.
package u0;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

public class c_2 extends BatchingListUpdateCallback {
    public c_2(ListUpdateCallback callback) {
        super(callback);
    }

    public void a() {
        dispatchLastEvent();
    }

    public void b(int position, int count) {
        onRemoved(position, count);
    }

    public void c(int position, int count) {
        onInserted(position, count);
    }

    public void d(int fromPosition, int toPosition) {
        onMoved(fromPosition, toPosition);
    }

    public void e(int position, int count, Object payload) {
        onChanged(position, count, payload);
    }
}
