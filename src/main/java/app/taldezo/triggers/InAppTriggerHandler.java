/*
 * Declares checks that take a message argument and decide whether its triggers match, whether a
 * set of changed trigger names concerns it, and whether it has only dynamic triggers, alongside
 * subscribe and unsubscribe.
 */
package app.taldezo.triggers;

import java.util.Collection;

public interface InAppTriggerHandler extends com.onesignal.common.events.d_2 {
    boolean evaluateMessageTriggers(com.onesignal.taldeZo.internal.a_2 message);

    @Override
    boolean getHasSubscribers();

    boolean isTriggerOnMessage(com.onesignal.taldeZo.internal.a_2 message, Collection<String> triggersChanged);

    boolean messageHasOnlyDynamicTriggers(com.onesignal.taldeZo.internal.a_2 message);

    @Override
    void subscribe(Object obj);

    @Override
    void unsubscribe(Object obj);
}
