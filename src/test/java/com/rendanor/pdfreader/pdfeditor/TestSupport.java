package com.rendanor.pdfreader.pdfeditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.rendanor.pdfreader.pdfeditor.database.PdfDatabase;
import com.rendanor.pdfreader.pdfeditor.database.PdfRepository;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared waits for the tests: Room answers from background threads. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs a blocking database call off the main thread, as Room requires. */
    public static <T> T onDisk(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get(10, TimeUnit.SECONDS);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first value a LiveData delivers to an observer on the main thread. */
    public static <T> T firstValue(LiveData<T> liveData) throws InterruptedException {
        final Object[] holder = new Object[1];
        final boolean[] seen = new boolean[1];
        Observer<T> observer = value -> {
            holder[0] = value;
            seen[0] = true;
        };
        liveData.observeForever(observer);
        waitUntil(() -> seen[0]);
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) holder[0];
        return value;
    }

    /** Drops the app's store singletons, so each test starts on its own empty database. */
    public static void resetStores() throws Exception {
        for (Class<?> type : new Class<?>[]{PdfDatabase.class, PdfRepository.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            Object old = field.get(null);
            if (old instanceof PdfDatabase) {
                ((PdfDatabase) old).close();
            }
            field.set(null, null);
        }
    }
}
