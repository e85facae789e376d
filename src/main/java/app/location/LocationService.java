/*
 * Exposes the last known Location, start and stop calls that each take a continuation, and
 * subscriber registration with a getHasSubscribers flag.
 */
package app.location;

import android.location.Location;

import com.onesignal.common.events.d_2;

import kotlin.Unit;

public interface LocationService extends d_2 {
    @Override
    boolean getHasSubscribers();

    public abstract Location getLastLocation();

    Object start(k8.a_2<? super Boolean> continuation);

    Object stop(k8.a_2<? super Unit> continuation);

    @Override
    void subscribe(Object subscriber);

    @Override
    void unsubscribe(Object subscriber);
}
