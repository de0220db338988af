package com.calterex.sysavio.data.provider;

import z.n.d_2;

public interface LocationProvider {

    /**
     * The Boolean result comes back through the continuation; the declared return type is Object.
     */
    Object hasLocationChanged(d_2<? super Boolean> continuation);

}
