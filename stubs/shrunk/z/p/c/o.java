// Shrunk name of kotlin.jvm.internal.PropertyReference1Impl.
package z.p.c;

import kotlin.reflect.KDeclarationContainer;

public class o extends kotlin.jvm.internal.PropertyReference1Impl implements z.r.e {
    public o(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
