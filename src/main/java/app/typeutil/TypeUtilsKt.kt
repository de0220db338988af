/*
 * Collects stateless top-level helpers: Kodein binding glue and descriptions, naming of reflected
 * JVM types, matching of h0 tokens, comparisons, floor arithmetic and overflow-checked long math,
 * decoders for compact times and zone offsets read from a DataInput, and HTTP method and URL
 * checks. Only typeName calls itself, and no function calls another.
 */
package app.typeutil

import okhttp3.HttpUrl
import java.io.DataInput
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.KodeinContainer
import org.kodein.di.KodeinDefinition
import org.kodein.di.bindings.InSet
import org.kodein.di.bindings.TypeBinderInSet
import org.kodein.di.description
import s.a.a.h0
import s.a.a.q
import s.a.a.x_2
import org.threeten.bp.ZoneOffset

fun <T : Any> toSetProvider(
    provider: Kodein.Builder.TypeBinder<T>,
    setTypeToken: h0<Set<T>>
): TypeBinderInSet<T, Set<T>> {
    return provider.InSet(setTypeToken)
}

fun <T : Any> createProvider(
    container: q,
    type: h0<out T>,
    tag: Any?,
): x_2<T> {
    return x_2(container.Instance(type, tag))
}

/**
 * Renders the bindings grouped by the module they come from.
 */
fun renderModules(modules: Map<Kodein.Key<*, *, *>, List<KodeinDefinition<*, *, *>>>, children: kotlin.Boolean = false, ident: Int = 8): String =
    modules.description(children, ident)

fun <C, A, T> describeBinding(binding: s.a.a.p0.i<C, A, T>): String {
    return binding.binding().description
}

fun <T> h0<T>.matchesType(
    typeToken: h0<*>
): Boolean {
    // Equal tokens match at once. Tokens with equal b() match when a() is empty or when each
    // element accepts typeToken.a() at the same index. Otherwise any element of typeToken.c()
    // accepted by a() is enough.
    if (this == typeToken) return true
    if (b() == typeToken.b()) {
        val typeArgs = a()
        if (typeArgs.isEmpty()) return true
        val otherArgs = typeToken.a()
        return typeArgs.indices.all { typeArgs[it].a(otherArgs[it]) }
    }
    return typeToken.c().any { a(it) }
}

fun typeName(type: Type): String {
    // Classes are written with their enclosing classes; other types are reduced to the type they are built on.
    return when (val jvmType = s.a.a.a.b(type)) {
        is Class<*> -> {
            // Recursion prefixes each enclosing class, so a class Inner nested in Outer yields
            // "Outer.Inner".
            val enclosingName = jvmType.enclosingClass?.let { typeName(it) }?.let { "$it." }.orEmpty()
            enclosingName + jvmType.simpleName
        }
        is ParameterizedType -> typeName(jvmType.rawType)
        is GenericArrayType -> typeName(jvmType.genericComponentType)
        is WildcardType -> "*"
        is TypeVariable<*> -> jvmType.name
        else -> throw IllegalArgumentException("Unknown type ${type.javaClass} $type")
    }
}

fun compareInts(a: Int, b: Int): Int = when {
    a < b -> -1
    a > b -> 1
    else -> 0
}

/**
 * Adding mod lifts negative remainders: -7 mod 5 gives -2, then 3, then 3. A mod of 0 throws
 * ArithmeticException.
 */
fun modToInt(longValue: Long, mod: Int): Int = (((longValue % mod) + mod) % mod).toInt()

fun compareLongs(a: Long, b: Long): Int {
    if (a < b) return -1
    if (a > b) return 1
    return 0
}

/**
 * Reads a value stored in three bytes as a count of 900-unit steps, or as a full long when the first byte is 0xff.
 */
@Throws(IOException::class)
fun readCompactTime(input: DataInput): Long {
    val firstByte = input.readByte().toInt() and 0xff
    // The 0xff marker comes before an eight-byte long, so this form consumes nine bytes instead of
    // three.
    if (firstByte == 0xff) {
        return input.readLong();
    } else {
        // The masked bytes form an unsigned big-endian value of at most 16777215, so the Int sum
        // cannot overflow before the Long multiplication.
        val seconds = (((firstByte shl 16) + ((input.readByte().toInt() and 0xff) shl 8) + (input.readByte()
            .toInt() and 0xff)) * 900L) - 4575744000L
        return seconds
    }
}

fun <T> checkNotNull(value: T?, name: String): T {
    if (value == null) {
        throw NullPointerException("$name must not be null")
    }
    return value
}

fun nullableName(type: HttpUrl): String {
    val name = type.encodedPath()
    val nullable = type.encodedQuery()
    return if (nullable != null) "$name?$nullable" else name
}

fun callSuperWithDefaults(
    target: KodeinContainer,
    any: Kodein.Key<Any?, Unit, Any>,
    function: Any?,
    provider: Any?,
    properties: Int,
    maxProperties: Int,
    token: Any?,
): () -> Any {
    if (token != null) {
        throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provider")
    }
    // When the bit of value 8 is set in maxProperties, as for 8 or 12, 0 is passed instead of
    // properties.
    return target.provider(any, function, if ((maxProperties and 8) != 0) 0 else properties)
}

fun equalsNullable(a: Any?, b: Any?): Boolean {
    if (a == null) {
        return (b == null)
    } else {
        if (b == null) {
            return false
        }

        return a.equals(b)
    }
}

fun isWriteMethod(method: String) =    method in listOf("POST", "PATCH", "PUT", "DELETE", "MOVE")

fun multiplyChecked(a: Long, b: Int): Long {
    return when (b) {
        0 -> 0
        1 -> a
        -1 -> {
            if (a == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $a * $b")
            }
            -a
        }
        else -> a.times(b).apply {
            // Dividing back recovers a only when nothing wrapped: Long.MAX_VALUE * 2 gives -2, and
            // -2 / 2 = -1, so it throws.
            if (div(b) != a) {
                throw ArithmeticException("Multiplication overflows a long: $a * $b")
            }
        }
    }
}

/**
 * For y = 2, x = -7 gives -6 / 2 - 1 = -4, the floor of -3.5, not the truncated -3.
 */
fun floorDiv(x: Long, y: Long): Long = if (x >= 0) x / y else (x + 1) / y - 1

@Throws(IOException::class)
fun readPeriod(input: DataInput): ZoneOffset {
    val byte = input.readByte()
    // 127 marks a following four-byte total in seconds. Other signed bytes count 900-second steps,
    // so -20 gives -18000. ofTotalSeconds rejects totals beyond 18 hours either way.
    if (byte == 127.toByte()) {
        return ZoneOffset.ofTotalSeconds(input.readInt())
    } else {
        val totalSeconds = byte * 15 * 60

        return ZoneOffset.ofTotalSeconds(totalSeconds)
    }
}

fun isUnsafeMethod(value: String): Boolean = value != "GET" && value != "HEAD"

fun floorMod(x: Long, y: Long): Long = ((x % y) + y) % y

fun addChecked(x: Long, y: Long): Long {
    // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and flips the sign of x, so it throws.
    val result = x + y
    // Overflow: both operands have the same sign and the result has the other one.
    if ((x xor result) < 0 && (x xor y) >= 0) {
        throw ArithmeticException("Addition overflows a long: $x + $y")
    }
    return result
}
