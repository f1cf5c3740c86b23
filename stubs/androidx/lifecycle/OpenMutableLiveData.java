// Stand-in: MutableLiveData with its postValue state open to the app: the lock, the pending value,
// the runnable that sets it on the main thread, and the marker of no pending value.
package androidx.lifecycle;

public class OpenMutableLiveData<T> extends MutableLiveData<T> {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public final Runnable postValueRunnable = () -> {
        Object value;
        synchronized (dataLock) {
            value = pendingData;
            pendingData = NOT_SET;
        }
        @SuppressWarnings("unchecked") T typed = (T) value;
        setValue(typed);
    };
}
