package com.ellanix.happypay.base.http;

import java.io.IOException;

/**
 * The network is not usable; mapped to code "3333" (see BaseObserver and HomeFragment).
 */
public class NetworkErrorException extends IOException {
}
