// Stand-in for the Agora RTC SDK's Constants (voice engine not rebuilt): the client roles.
package io.agora.rtc;

public final class Constants {

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    private Constants() {
    }
}
