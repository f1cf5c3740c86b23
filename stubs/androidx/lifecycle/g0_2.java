// Stand-in: MutableLiveData with its postValue state (lock a, pending value f, runnable j) open to the app.
package androidx.lifecycle;

public class g0_2<T> extends MutableLiveData<T> {
    public final Object a = new Object();
    public volatile Object f = d0_2.k;
    public final Runnable j = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = d0_2.k;
        }
        @SuppressWarnings("unchecked") T typed = (T) value;
        setValue(typed);
    };
}
