package com.taltevio.hak.network;

import hr.taltevio.data.core.Interceptor;

/**
 * The app's interceptor of a store's requests (DataSource.setDecorator); it adds nothing to them.
 */
public final class RequestDecorator extends Interceptor {
}
