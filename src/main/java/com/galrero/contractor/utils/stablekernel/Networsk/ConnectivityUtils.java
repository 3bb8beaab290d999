package com.galrero.contractor.utils.stablekernel.Networsk;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reachability checks that go past the link state to a real host.
 */
public class ConnectivityUtils {

    /**
     * The hosts pinged are DNS servers, which answer on this port.
     */
    private static final int PING_PORT = 53;
    private static final int PING_TIMEOUT_MILLIS = 1500;

    /**
     * Emits once, on the io scheduler: true when a connection to the host opens within the timeout.
     */
    public static Observable<Boolean> pingReactive(final String host) {
        return Observable.fromCallable(() -> ping(host)).subscribeOn(Schedulers.io());
    }

    private static boolean ping(String host) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, PING_PORT), PING_TIMEOUT_MILLIS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
