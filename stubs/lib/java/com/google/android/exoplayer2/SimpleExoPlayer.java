// Stand-in for ExoPlayer 2.x SimpleExoPlayer; not the library's code.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws no video: prepare goes to STATE_BUFFERING and reads the source's body on a thread;
 * STATE_READY once it answers, STATE_ENDED once the body has been read to its end (reading waits
 * while playWhenReady is false), or onPlayerError then STATE_IDLE if it fails. Listeners are called
 * on the main thread.
 */
public class SimpleExoPlayer implements Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    /** The current load; a load that is no longer current reports nothing. */
    private volatile Thread loader;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource source) {
        cancelLoad();
        setState(STATE_BUFFERING);
        loader = new Thread(() -> load(source), "player");
        loader.setDaemon(true);
        loader.start();
    }

    private void load(MediaSource source) {
        Thread self = Thread.currentThread();
        try (InputStream in = source.open()) {
            post(self, () -> setState(STATE_READY));
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                synchronized (this) {
                    while (!playWhenReady && loader == self) wait();
                }
                if (loader != self) return;
            }
            post(self, () -> setState(STATE_ENDED));
        } catch (Exception e) {
            post(self, () -> {
                for (EventListener l : listeners) l.onPlayerError(new ExoPlaybackException(e));
                setState(STATE_IDLE);
            });
        }
    }

    private void post(Thread load, Runnable r) {
        main.post(() -> {
            if (loader == load) r.run();
        });
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (EventListener l : listeners) l.onPlaybackStateChanged(newState);
    }

    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        notifyAll();
    }

    /** Stops loading and goes to STATE_IDLE; reset is accepted for the API's sake (nothing is kept). */
    public void stop(boolean reset) {
        cancelLoad();
        setState(STATE_IDLE);
    }

    /** Stops loading; listeners hear nothing more. */
    public void release() {
        cancelLoad();
        listeners.clear();
    }

    private synchronized void cancelLoad() {
        loader = null;
        notifyAll();
    }
}
