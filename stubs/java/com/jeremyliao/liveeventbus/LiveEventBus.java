// Stand-in for LiveEventBus (the served 1.8.0 lacks get() and with()): keyed events on androidx
// LiveData. An observer gets only what is posted after it subscribed, once it is active.
package com.jeremyliao.liveeventbus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class LiveEventBus {

    private static final LiveEventBus bus = new LiveEventBus();
    private final Map<String, Observable<Object>> events = new HashMap<>();

    public static LiveEventBus get() {
        return bus;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        if (!events.containsKey(key)) {
            events.put(key, new Observable<>());
        }
        return (Observable<T>) events.get(key);
    }

    public static class Observable<T> {

        private final MutableLiveData<T> data = new MutableLiveData<>();
        private int posted;

        // posts on the main thread
        public void post(T value) {
            posted++;
            data.setValue(value);
        }

        public void observe(LifecycleOwner owner, final Observer<T> observer) {
            final int[] seen = {posted};
            data.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    if (posted > seen[0]) {
                        seen[0] = posted;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
