/*
 * Wraps the call to ChatRoomActivity.toFouces_aroundBody0 as an AspectJ around closure: run
 * unpacks the saved state array (activity, microphone bean, join point), passes it on, and always
 * returns null.
 */
package com.dp.yyty.ui.activity.square;

import com.dp.yyty.http.response.square.RoomLoad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatRoomActivity$AjcClosure1 extends AroundClosure {
    public ChatRoomActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatRoomActivity.toFouces_aroundBody0((ChatRoomActivity) state[0], (RoomLoad.MicroPhonesBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
