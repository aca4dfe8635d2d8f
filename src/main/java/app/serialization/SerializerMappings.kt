/*
 * Exposes the built-in kotlinx.serialization serializers for primitives, String, Duration, Unit,
 * unsigned types and primitive arrays as plain functions, so callers need not import the library's
 * internal package. Scalar serializers hang off each type's companion object, for example
 * Int.intSerializer(), while array serializers are top-level functions. Each function returns the
 * library's existing serializer object and does not build a new one.
 */
package app.serialization

import kotlin.UByte
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort
import kotlin.Unit
import kotlin.time.Duration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer

/**
 * DurationSerializer writes a Duration as an ISO-8601 string; for example, 90 seconds becomes
 * PT1M30S.
 */
fun Duration.Companion.durationSerializer(): KSerializer<Duration> =
    DurationSerializer
fun String.Companion.stringSerializer(): KSerializer<String> =
    StringSerializer
/**
 * Primitive array serializers treat the array as a list of its elements, so in JSON an IntArray
 * holding 1 and 2 is written as [1,2].
 */
fun booleanArraySerializer(): KSerializer<BooleanArray> =
    BooleanArraySerializer
fun byteArraySerializer(): KSerializer<ByteArray> =
    ByteArraySerializer
fun charArraySerializer(): KSerializer<CharArray> =
    CharArraySerializer
fun doubleArraySerializer(): KSerializer<DoubleArray> =
    DoubleArraySerializer
fun floatArraySerializer(): KSerializer<FloatArray> =
    FloatArraySerializer
fun intArraySerializer(): KSerializer<IntArray> =
    IntArraySerializer
fun longArraySerializer(): KSerializer<LongArray> =
    LongArraySerializer
fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> =
    BooleanSerializer
fun Byte.Companion.byteSerializer(): KSerializer<Byte> =
    ByteSerializer
fun Char.Companion.charSerializer(): KSerializer<Char> =
    CharSerializer
fun Double.Companion.doubleSerializer(): KSerializer<Double> =
    DoubleSerializer
fun Float.Companion.floatSerializer(): KSerializer<Float> =
    FloatSerializer
fun Int.Companion.intSerializer(): KSerializer<Int> =
    IntSerializer
fun Long.Companion.longSerializer(): KSerializer<Long> =
    LongSerializer
fun Short.Companion.shortSerializer(): KSerializer<Short> =
    ShortSerializer
/**
 * Nothing has no values, so this serializer can never encode or decode one; it fits only where a
 * type argument is Nothing.
 */
fun nothingSerializer(): KSerializer<Nothing> =
    NothingSerializer
fun shortArraySerializer(): KSerializer<ShortArray> =
    ShortArraySerializer

/**
 * Unsigned array types are experimental in Kotlin, so each of these four functions opts in to
 * ExperimentalUnsignedTypes.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ubyteArraySerializer(): KSerializer<UByteArray> =
    UByteArraySerializer

@OptIn(ExperimentalUnsignedTypes::class)
fun uintArraySerializer(): KSerializer<UIntArray> =
    UIntArraySerializer

@OptIn(ExperimentalUnsignedTypes::class)
fun ulongArraySerializer(): KSerializer<ULongArray> =
    ULongArraySerializer

@OptIn(ExperimentalUnsignedTypes::class)
fun ushortArraySerializer(): KSerializer<UShortArray> =
    UShortArraySerializer
/**
 * This extends the Unit object itself, not a companion, and UnitSerializer writes Unit as an empty
 * object.
 */
fun Unit.unitSerializer(): KSerializer<Unit> =
    UnitSerializer

/**
 * Unsigned scalars are encoded as inline values, so in JSON a UByte of 200 is written as 200, not
 * as the signed -56 held in its underlying Byte.
 */
fun UByte.Companion.ubyteSerializer(): KSerializer<UByte> =
    UByteSerializer


fun UShort.Companion.ushortSerializer(): KSerializer<UShort> =
    UShortSerializer

fun UInt.Companion.uintSerializer(): KSerializer<UInt> =
    UIntSerializer

/**
 * In JSON, a ULong above Long.MAX_VALUE, such as 2^64 − 1, keeps its unsigned decimal form and
 * does not wrap to -1.
 */
fun ULong.Companion.ulongSerializer(): KSerializer<ULong> =
    ULongSerializer
