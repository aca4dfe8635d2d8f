/*
 * Models the outcome of an API call as one of three cases: the stateless IdleResult, a
 * SuccessResult wrapping the reply value, or a GenericError holding an optional HTTP code and
 * error object. The success and error cases compare and hash by content.
 */
package com.evdatec.data.services.old.base

sealed class ApiResult<out T> {
    object IdleResult : ApiResult<Nothing>()
    class SuccessResult<out T>(
        val value: T,
    ) : ApiResult<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessResult<*>) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            // A null value hashes to 0, consistent with equals treating two null values as equal.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(value=$value)"
        }
    }

    class GenericError(
        val code: Int?,
        val error: Any?,
    ) : ApiResult<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenericError) return false

            if (code != other.code) return false
            return error == other.error
        }

        override fun hashCode(): Int {
            // A null code counts as 0, so for example code 404 with a null error hashes to 31 *
            // 404 = 12524.
            var result = code ?: 0
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GenericError(code=$code, error=$error)"
        }
    }
}
