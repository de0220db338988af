// Shrunk name of org.kodein.di.TypeToken. Holds a real token and hands every call on to it; being a JVMTypeToken over
// the same JVM type, it equals that token wherever Kodein compares keys.
package s.a.a;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.kodein.di.JVMTypeToken;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;

public final class h0<T> extends JVMTypeToken<T> {
    private final TypeToken<T> token;

    public h0(TypeToken<T> token) {
        this.token = token;
    }

    /** getRaw */
    public h0<T> b() {
        return new h0<>(token.getRaw());
    }

    /** getGenericParameters */
    public h0<?>[] a() {
        TypeToken<?>[] parameters = token.getGenericParameters();
        h0<?>[] result = new h0<?>[parameters.length];
        for (int index = 0; index < parameters.length; index++) {
            result[index] = new h0<>(parameters[index]);
        }
        return result;
    }

    /** isAssignableFrom */
    public boolean a(TypeToken<?> other) {
        return isAssignableFrom(other);
    }

    /** getSuper */
    public List<h0<?>> c() {
        List<h0<?>> result = new ArrayList<>();
        for (TypeToken<?> superType : token.getSuper()) {
            result.add(new h0<>(superType));
        }
        return result;
    }

    @Override
    public Type getJvmType() {
        return TypesKt.getJvmType(token);
    }

    @Override
    public String simpleErasedDispString() {
        return token.simpleErasedDispString();
    }

    @Override
    public String fullErasedDispString() {
        return token.fullErasedDispString();
    }

    @Override
    public void checkIsReified(Object disp) {
        token.checkIsReified(disp);
    }

    @Override
    public TypeToken<T> getRaw() {
        return token.getRaw();
    }

    @Override
    public boolean isGeneric() {
        return token.isGeneric();
    }

    @Override
    public TypeToken<?>[] getGenericParameters() {
        return token.getGenericParameters();
    }

    @Override
    public boolean isWildcard() {
        return token.isWildcard();
    }

    @Override
    public List<TypeToken<?>> getSuper() {
        return token.getSuper();
    }

    /**
     * Asks the held token, which compares JVM types. JVMTypeToken's own answer takes every type as assignable
     * from Any, the last super type of each class, so it would let a lookup match every binding.
     */
    @Override
    public boolean isAssignableFrom(TypeToken<?> other) {
        return token.isAssignableFrom(other instanceof h0 ? ((h0<?>) other).token : other);
    }
}
