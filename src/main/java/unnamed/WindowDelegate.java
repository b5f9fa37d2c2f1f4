/*
 * An abstract window-handling contract for an activity or a dialog; both factories return an
 * ActionBarDelegate. A static registry holds weak references to delegates under registryLock.
 * Registering first removes any entry for the same delegate and any cleared references, so
 * registering twice leaves one entry and collected delegates do not pile up.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class WindowDelegate {
    public static final Object registryLock = new Object();

    /**
     * Weak references let a delegate be garbage-collected while still registered; the next prune
     * removes its cleared entry.
     */
    public static final CompactSet<WeakReference<WindowDelegate>> activeDelegates = new CompactSet<>(0);


    public static WindowDelegate forActivity(Activity activity, DelegateCallback callback) {
        // An activity passes a null window, while forDialog passes the dialog's own window.
        return new ActionBarDelegate(activity, null, callback, activity);
    }

    public static WindowDelegate forDialog(Dialog dialog, DelegateCallback callback) {
        return new ActionBarDelegate(dialog.getContext(), dialog.getWindow(), callback, dialog);
    }

    public abstract void addContentView(View view, android.view.ViewGroup.LayoutParams layoutParams);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public static void registerDelegate(WindowDelegate windowDelegate) {
        // Prune and add run under one lock so other threads never see the state between them; the
        // lock is reentrant, so the nested synchronized in pruneDelegate does not block.
        synchronized (registryLock) {
            pruneDelegate(windowDelegate);
            activeDelegates.add(new WeakReference<>(windowDelegate));
        }
    }

    public static void removeDelegate(WindowDelegate windowDelegate) {
        synchronized (registryLock) {
            pruneDelegate(windowDelegate);
        }
    }

    // Drops the given delegate and any entries whose delegate has been collected
    public static void pruneDelegate(WindowDelegate windowDelegate) {
        synchronized (registryLock) {
            Iterator<WeakReference<WindowDelegate>> it = activeDelegates.iterator();
            while (it.hasNext()) {
                WindowDelegate registered = it.next().get();
                // Compares by identity, so only this exact delegate is dropped, never a different
                // one that is equal.
                if (registered == windowDelegate || registered == null) {
                    it.remove();
                }
            }
        }
    }

    public abstract void setContentView(View view);

    public abstract void setContentViewWithParams(View view, android.view.ViewGroup.LayoutParams layoutParams);

    public abstract void setTitle(CharSequence title);

    public abstract void setThemeResource(int resId);
}
